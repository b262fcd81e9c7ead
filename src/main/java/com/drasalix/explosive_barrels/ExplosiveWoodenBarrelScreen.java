/*
 * Client-only screen for ExplosiveWoodenBarrelScreenHandler that draws a 176x150 panel from its
 * own texture. It centres the title, labels the player inventory, and draws tooltips after the
 * normal render pass.
 */
package com.drasalix.explosive_barrels;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10799;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

@Environment(EnvType.CLIENT)
public class ExplosiveWoodenBarrelScreen extends class_465<ExplosiveWoodenBarrelScreenHandler> {
    private static final class_2960 BG = class_2960.method_60655("explosive_barrels", "textures/gui/container/explosive_barrel.png");

    public ExplosiveWoodenBarrelScreen(ExplosiveWoodenBarrelScreenHandler handler, class_1661 inv, class_2561 title) {
        super(handler, inv, title);
        // Both the background draw and the inventory label's y (150 − 93 = 57) depend on these
        // sizes.
        this.field_2792 = 176;
        this.field_2779 = 150;
    }

    @Override
    protected void method_25426() {
        // Centring comes after the superclass call so it is the last value set for field_25267,
        // e.g. an 80-pixel title gives x = (176 − 80) / 2 = 48.
        super.method_25426();
        // Center the title text
        this.field_25267 = (this.field_2792 - this.field_22793.method_27525(this.field_22785)) / 2;
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // Copies a field_2792 × field_2779 region from the texture's top-left corner, treating the
        // texture as 256×256, to the panel origin field_2776, field_2800.
        context.method_25290(class_10799.field_56883, BG, field_2776, field_2800, 0.0F, 0.0F, field_2792, field_2779, 256, 256);
    }

    /**
     * Labels use panel-relative coordinates, in the same places as in the netherite screen.
     */
    @Override
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        // Title
        context.method_51439(this.field_22793, this.field_22785, this.field_25267, 6, 0xFF404040, false);
        // Player inventory label
        context.method_51439(this.field_22793, this.field_29347, 8, this.field_2779 - 93, 0xFF404040, false);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        // Tooltips are drawn after the superclass render, so they appear on top of the slots.
        method_2380(context, mouseX, mouseY);
    }
}
