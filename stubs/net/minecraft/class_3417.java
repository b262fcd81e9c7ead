// Stand-in for Minecraft's SoundEvents: the one an explosion plays.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_15152 = new class_3414("entity.generic.explode");
}
