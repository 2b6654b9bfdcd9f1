// Stand-in for Minecraft's Block; drops stand in for its loot table and are set by the host.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class class_2248 {
    public final List<class_1799> drops = new ArrayList<>();
    private final class_2680 defaultState = new class_2680(this, Map.of());

    public class_2248(class_4970.class_2251 settings) { }
    public final class_2680 method_9564() { return defaultState; }

    public static List<class_1799> method_9562(class_2680 state, class_3218 world, class_2338 pos, class_2586 blockEntity) {
        return state.method_26204().drops.stream().map(class_1799::method_7972).toList();
    }
}
