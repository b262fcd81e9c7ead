// Stand-in for Minecraft's Blocks: the few the stand-in world is made of.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = register("air", class_4970.class_2251.method_9637().nonOpaque());
    public static final class_2248 field_10036 = register("fire", class_4970.class_2251.method_9637().nonOpaque());
    public static final class_2248 field_10340 = register("stone", class_4970.class_2251.method_9637().method_9629(1.5f, 6.0f));
    public static final class_2248 field_9987 = register("bedrock", class_4970.class_2251.method_9637().method_9629(-1.0f, 3600000.0f));

    /**
     * Built but never put in the block registry, unlike Minecraft's.
     */
    private static class_2248 register(String name, class_4970.class_2251 settings) {
        return new class_2248(settings.method_63500(class_5321.method_29179(class_7924.field_41254, class_2960.method_60655("minecraft", name))));
    }
}
