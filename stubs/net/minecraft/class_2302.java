// Stand-in for Minecraft's CropBlock: ages 0-7, mature at 7.
package net.minecraft;

public class class_2302 extends class_2248 {
    public static final class_2758 field_10835 = new class_2758();

    public class_2302(class_4970.class_2251 settings) { super(settings); }
    public boolean method_9825(class_2680 state) { return state.method_11654(field_10835) >= 7; }
    /**
     * Takes any age; Minecraft throws outside 0-7.
     */
    public class_2680 method_9828(int age) { return method_9564().method_11657(field_10835, age); }
}
