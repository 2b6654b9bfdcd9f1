// Stand-in for Minecraft's HopperBlockEntity: a 5-slot inventory.
package net.minecraft;

import java.util.Arrays;

public class class_2614 extends class_2586 implements class_1263 {
    private final class_1799[] slots = new class_1799[5];

    /**
     * Never ticks or moves items, unlike Minecraft's hopper.
     */
    public class_2614() {
        super(null, null, null);
        Arrays.fill(slots, class_1799.field_8037);
    }

    public int method_5439() { return slots.length; }
    public class_1799 method_5438(int slot) { return slots[slot]; }
    public void method_5447(int slot, class_1799 stack) { slots[slot] = stack; }
}
