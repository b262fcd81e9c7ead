/*
 * Defines the wooden explosive barrel block, which keeps a facing and an open flag in its state
 * and holds its contents in an ExplosiveWoodenBarrelBlockEntity. On a server world, when redstone
 * reaches the block or its neighbour from method_10084 and the checked game rule is on, the block
 * asks that entity for radius, power, fire chance and drop chance and passes them to
 * Explosion.explode. Using the block on the server opens the entity's handler. Breaking it there
 * first marks the entity as broken by a player. Placement, rotation and mirroring change only the
 * facing.
 */
package com.drasalix.explosive_barrels;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1927;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_3218;
import net.minecraft.class_3908;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_9904;

import org.jetbrains.annotations.Nullable;

public class ExplosiveWoodenBarrel extends class_2237 {
    public static final MapCodec<ExplosiveWoodenBarrel> CODEC = ExplosiveWoodenBarrel.method_54094(ExplosiveWoodenBarrel::new);
    public static final class_2754<class_2350> FACING = class_2741.field_12525;
    public static final class_2746 OPEN = class_2741.field_12537;

    public ExplosiveWoodenBarrel(class_4970.class_2251 settings) {
        super(settings);
        // Default state: facing field_11043 and closed; setting both works only because
        // method_9515 registers them.
        this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043).method_11657(OPEN, false));
    }

    @Override
    public MapCodec<ExplosiveWoodenBarrel> method_53969() {
        return CODEC;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new ExplosiveWoodenBarrelBlockEntity(pos, state);
    }

    @Override
    public boolean method_9533(class_1927 explosion) {
        return false;
    }

    @Override
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        // The mark is set on the server side only, and before the superclass call, so the entity
        // already knows a player broke it; BarrelTest expects no explosion effect in that case.
        if (!world.method_8608()) {
            class_2586 be = world.method_8321(pos);
            if (be instanceof ExplosiveWoodenBarrelBlockEntity barrel) {
                barrel.markBrokenByPlayer();
            }
        }
        return super.method_9576(world, pos, state, player);
    }

    @Override
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, @Nullable class_9904 wireOrientation, boolean notify) {
        // Power at either position counts: ExplosionTest powers only the neighbour from
        // method_10084 and still sees the barrel go off.
        boolean powered = world.method_49803(pos) || world.method_49803(pos.method_10084());
        if (powered && world instanceof class_3218 serverWorld) {
            if (serverWorld.method_64395().method_8355(class_1928.field_58052)) {
                class_2586 be = world.method_8321(pos);
                if (be instanceof ExplosiveWoodenBarrelBlockEntity barrel) {
                    float radius = barrel.calcExplosionRadius();
                    float power = barrel.calcExplosionPower();
                    float fire = barrel.calcFireChance();
                    float dropChance = barrel.calcDropChance();
                    // Stats with a zero radius or zero power give no blast; in ExplosionTest an
                    // empty barrel produces no effect.
                    if (radius > 0f && power > 0f) {
                        // Goes off at the block centre, so a barrel at (0, 1, 0) explodes at 0.5,
                        // 1.5, 0.5.
                        Explosion.explode(serverWorld, pos.method_46558(), radius, power, fire, dropChance);
                    }
                }
            }
        }
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!world.method_8608()) {
            var be = world.method_8321(pos);
            if (be instanceof class_3908 factory) {
                player.method_17355(factory);
            }
        }
        return class_1269.field_5812;
    }

    @Override
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // Only the facing turns; in BarrelTest, WEST turned by CLOCKWISE_90 gives field_11043.
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    @Override
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // The mirror becomes a rotation of the current facing: WEST turns to EAST under FRONT_BACK
        // and stays WEST under LEFT_RIGHT.
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, OPEN);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Faces opposite the context's look direction: looking EAST gives WEST, and looking DOWN
        // gives UP.
        return this.method_9564().method_11657(FACING, ctx.method_7715().method_10153());
    }
}
