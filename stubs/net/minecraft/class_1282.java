// Stand-in for Minecraft's DamageSource: what caused the damage.
package net.minecraft;

public record class_1282(String type) {}
