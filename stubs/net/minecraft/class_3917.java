// Stand-in for Minecraft's ScreenHandlerType and its Factory (the client's; the stand-in's client shows the server's handler).
package net.minecraft;

public class class_3917<T extends class_1703> {
    public class_3917(class_3918<T> factory, class_7699 features) {
    }

    public interface class_3918<T extends class_1703> {
        T create(int syncId, class_1661 playerInventory);
    }
}
