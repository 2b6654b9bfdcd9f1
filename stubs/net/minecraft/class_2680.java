// Stand-in for Minecraft's BlockState: a block and its property values (0 where unset).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public record class_2680(class_2248 block, Map<class_2758, Integer> values) {
    public class_2248 method_26204() { return block; }
    public int method_11654(class_2758 property) { return values.getOrDefault(property, 0); }

    public class_2680 method_11657(class_2758 property, int value) {
        Map<class_2758, Integer> changed = new HashMap<>(values);
        changed.put(property, value);
        return new class_2680(block, changed);
    }
}
