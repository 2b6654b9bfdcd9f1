// Stand-in for Minecraft's World: block states, block entities and redstone power by position.
package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class class_1937 {
    private static final class_2680 AIR = new class_2680(null, Map.of());
    public final boolean field_9236;
    public final Set<class_2338> powered = new HashSet<>();
    public final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private final Map<class_2338, class_2680> states = new HashMap<>();

    public class_1937(boolean isClient) { field_9236 = isClient; }
    public boolean method_49803(class_2338 pos) { return powered.contains(pos); }
    public class_2680 method_8320(class_2338 pos) { return states.getOrDefault(pos, AIR); }
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }

    /**
     * Flags are ignored and true is always returned; Minecraft's setBlockState reads the flags,
     * updates neighbors and can return false.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        states.put(pos, state);
        if (state.method_26204() instanceof class_2343 provider) blockEntities.put(pos, provider.method_10123(pos, state));
        return true;
    }

    // One game tick: runs each block entity's ticker from its block.
    public void tick() {
        Map.copyOf(blockEntities).forEach((pos, entity) -> {
            class_2680 state = method_8320(pos);
            if (state.method_26204() instanceof class_2343 provider) {
                class_5558 ticker = provider.method_31645(this, state, entity.type);
                if (ticker != null) ticker.tick(this, pos, state, entity);
            }
        });
    }
}
