// Stand-in for Minecraft's NetherWartBlock; its age runs 0-3.
package net.minecraft;

public class class_2421 extends class_2248 {
    public static final class_2758 field_11306 = new class_2758();

    public class_2421(class_4970.class_2251 settings) { super(settings); }
}
