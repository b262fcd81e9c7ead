// Stand-in for Minecraft's LivingEntity: an entity with health, alive while it has some.
package net.minecraft;

public class class_1309 extends class_1297 {
    private float health;

    public class_1309(class_238 box, float health) {
        super(box);
        this.health = health;
    }

    public float getHealth() {
        return health;
    }

    @Override
    public boolean method_5805() {
        return health > 0;
    }

    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        health = Math.max(0, health - amount);
        return true;
    }
}
