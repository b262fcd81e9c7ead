// Stand-in for Minecraft's Explosion interface and its DestructionType.
package net.minecraft;

public interface class_1927 {
    float method_55107();

    class_243 method_55109();

    class_3218 method_64504();

    class_4179 method_55111();

    boolean method_60274();

    boolean method_61722();

    class_1297 method_46406();

    class_1309 method_8347();

    enum class_4179 {
        /**
         * Two values only; Minecraft's DestructionType has four.
         */
        field_18687, field_47331;

        public boolean method_61723() {
            return this != field_47331;
        }
    }
}
