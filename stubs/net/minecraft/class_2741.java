// Stand-in for Minecraft's Properties: the two the barrels have.
package net.minecraft;

public class class_2741 {
    public static final class_2754<class_2350> field_12525 = new class_2754<>("facing", class_2350.class);
    public static final class_2746 field_12537 = new class_2746("open");
}
