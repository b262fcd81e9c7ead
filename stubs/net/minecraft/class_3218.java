// Stand-in for Minecraft's ServerWorld: the world the host makes, with game rules and particles.
package net.minecraft;

public class class_3218 extends class_1937 {
    private final class_1928 gameRules = new class_1928();

    public class_1928 method_64395() {
        return gameRules;
    }

    public int method_65096(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        effects.add(String.format("%d particles %s at %.1f %.1f %.1f", count, particle, x, y, z));
        return count;
    }
}
