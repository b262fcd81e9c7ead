// Stand-in for Minecraft's WireOrientation: the barrels read nothing from it.
package net.minecraft;

public class class_9904 {}
