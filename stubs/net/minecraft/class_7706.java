// Stand-in for Minecraft's ItemGroups: the keys of the creative tabs the mod fills.
package net.minecraft;

public class class_7706 {
    public static final class_5321<class_1761> field_41062 = group("ingredients");
    public static final class_5321<class_1761> field_40198 = group("redstone");

    private static class_5321<class_1761> group(String name) {
        return new class_5321<>(class_2960.method_60655("minecraft", "item_group"), class_2960.method_60655("minecraft", name));
    }
}
