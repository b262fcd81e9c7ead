// Stand-in for Minecraft's ParticleType, which is also the effect of a particle with no options.
package net.minecraft;

public record class_2396(String name) implements class_2394 {
    @Override
    public String toString() {
        return name;
    }
}
