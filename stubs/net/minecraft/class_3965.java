// Stand-in for Minecraft's BlockHitResult: the barrels read nothing from it.
package net.minecraft;

public class class_3965 {}
