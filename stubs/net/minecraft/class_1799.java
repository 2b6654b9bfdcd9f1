// Stand-in for Minecraft's ItemStack.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private int count;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public int method_7947() { return count; }
    public void method_7939(int count) { this.count = count; }
    public void method_7933(int amount) { count += amount; }
    /**
     * Fixed at 64 here; in Minecraft the item sets the limit, often 16 or 1.
     */
    public int method_7914() { return 64; }
    public boolean method_7960() { return item == null || count <= 0; }
    public class_1799 method_7972() { return new class_1799(item, count); }
    public static boolean method_31577(class_1799 a, class_1799 b) { return a.item == b.item; }

    @Override
    public String toString() { return count + " " + item; }
}
