// Stand-in for Minecraft's Entity: something in the world with a box.
package net.minecraft;

public class class_1297 {
    private final class_238 box;

    public class_1297(class_238 box) {
        this.box = box;
    }

    public boolean method_5805() {
        return true;
    }

    public class_238 method_5829() {
        return box;
    }
}
