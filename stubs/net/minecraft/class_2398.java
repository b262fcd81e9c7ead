// Stand-in for Minecraft's ParticleTypes: those an explosion spawns.
package net.minecraft;

public class class_2398 {
    public static final class_2396 field_11221 = new class_2396("explosion_emitter");
    public static final class_2396 field_11236 = new class_2396("explosion");
    public static final class_2396 field_11237 = new class_2396("large_smoke");
    public static final class_2396 field_17909 = new class_2396("flash");
}
