// Stand-in for Minecraft's RegistryKeys: the keys of the registries.
package net.minecraft;

public class class_7924 {
    public static final class_5321<class_2378<class_1792>> field_41197 = registry("item");
    public static final class_5321<class_2378<class_2248>> field_41254 = registry("block");

    private static <T> class_5321<class_2378<T>> registry(String name) {
        return new class_5321<>(class_2960.method_60655("minecraft", "root"), class_2960.method_60655("minecraft", name));
    }
}
