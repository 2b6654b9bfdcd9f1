// Stand-in for Minecraft's ItemGroups: the key of the redstone group.
package net.minecraft;

public final class class_7706 {
    public static final class_2960 field_40198 = new class_2960("minecraft", "redstone");
}
