// Stand-in for Minecraft's Item and its Settings.
package net.minecraft;

public class class_1792 {
    private final class_5321<class_1792> key;

    public class_1792(class_1793 settings) {
        // A missing key stays null here; Minecraft's Item throws when no id is set.
        this.key = settings.key;
    }

    @Override
    public String toString() {
        return String.valueOf(key);
    }

    public static class class_1793 {
        class_5321<class_1792> key;

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.key = key;
            return this;
        }
    }
}
