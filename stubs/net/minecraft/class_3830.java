// Stand-in for Minecraft's SweetBerryBushBlock; its age runs 0-3.
package net.minecraft;

public class class_3830 extends class_2248 {
    public static final class_2758 field_17000 = new class_2758();

    public class_3830(class_4970.class_2251 settings) { super(settings); }
}
