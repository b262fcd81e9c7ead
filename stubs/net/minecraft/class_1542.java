// Stand-in for Minecraft's ItemEntity: a dropped stack.
package net.minecraft;

public class class_1542 extends class_1297 {
    public final class_1799 stack;

    public class_1542(class_2338 pos, class_1799 stack) {
        super(new class_238(pos.x(), pos.y(), pos.z(), pos.x() + 1, pos.y() + 1, pos.z() + 1));
        this.stack = stack;
    }

    /** Two stacks merge where they hold one item and fit in one stack together. */
    public static boolean method_24017(class_1799 target, class_1799 source) {
        return class_1799.method_31577(target, source) && target.method_7947() + source.method_7947() <= target.method_7914();
    }

    /** Moves what fits under maxCount from source onto a copy of target, and gives that copy. */
    public static class_1799 method_24018(class_1799 target, class_1799 source, int maxCount) {
        int moved = Math.max(0, Math.min(Math.min(target.method_7914(), maxCount) - target.method_7947(), source.method_7947()));
        class_1799 merged = target.method_7972();
        merged.method_7933(moved);
        source.method_7934(moved);
        return merged;
    }
}
