// Stand-in for Minecraft's BlockEntity.
package net.minecraft;

public class class_2586 {
    public final class_2591<?> type;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) { this.type = type; }
    public void method_11007(class_2487 nbt) { }
    public void method_11014(class_2487 nbt) { }
    /**
     * Empty here; Minecraft's marks the chunk dirty.
     */
    public void method_5431() { }
}
