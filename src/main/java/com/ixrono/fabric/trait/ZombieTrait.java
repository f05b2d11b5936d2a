/*
 * Makes a chicken hostile. On apply, it names the chicken, sets a flag and raises an attribute's
 * base value and current value to 20. On each tick, only on a server world, it picks the nearest
 * qualifying player inside the chicken's box grown by 8.0 on every side. It steers toward that
 * player every fifth tick, deals contact damage within 1.5, and every fifth tick emits particles.
 * No target is stored, so each call picks it again.
 */
package com.ixrono.fabric.trait;

import com.ixrono.common.trait.TraitType;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1428;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_5134;

public class ZombieTrait extends FabricTrait {

    private static final double CHASE_RANGE = 8.0;
    private static final double DAMAGE_RANGE = 1.5;
    private static final double CHASE_SPEED = 0.1;
    private static final float CONTACT_DAMAGE = 4.0F;

    public ZombieTrait() {
        super(TraitType.ZOMBIE, "A hostile chicken that chases players!", 0.7, true, true, 1);
    }

    @Override
    public void onApply(class_1428 chicken) {
        // Chickens that are null or flagged by method_31481 are skipped, so applying the trait to
        // them does nothing.
        if (chicken == null || chicken.method_31481()) return;
        chicken.method_5665(class_2561.method_43470("Zombie Chicken").method_27692(class_124.field_1060));
        chicken.method_5880(true);
        // The value 20.0 is written only when the attribute instance exists; otherwise the call
        // would dereference null.
        if (chicken.method_5996(class_5134.field_23716) != null) {
            chicken.method_5996(class_5134.field_23716).method_6192(20.0);
            chicken.method_6033(20.0F);
        }
    }

    @Override
    public void onTick(class_1428 chicken) {
        if (chicken == null || chicken.method_31481()) return;
        class_1937 world = chicken.method_37908();
        // Client-side worlds return here, so the chase, damage and particles happen only on the
        // server.
        if (!(world instanceof class_3218 serverWorld)) return;

        // Only players who are alive and in survival/adventure mode are targeted
        List<class_1657> nearbyPlayers = serverWorld.method_8390(
                class_1657.class,
                chicken.method_5829().method_1014(CHASE_RANGE),
                player -> player.method_5805() && !player.method_7325() && !player.method_7337()
        );

        if (nearbyPlayers.isEmpty()) return;

        // Chase the closest player
        class_1657 target = null;
        double closestDist = Double.MAX_VALUE;
        for (class_1657 player : nearbyPlayers) {
            // The distances compared here are squared, which is why the damage check squares
            // DAMAGE_RANGE (1.5 × 1.5 = 2.25).
            double dist = player.method_5858(chicken);
            if (dist < closestDist) {
                closestDist = dist;
                target = player;
            }
        }

        if (target == null) return;

        // Chase player
        if (chicken.field_6012 % 5 == 0) {
            chicken.method_5942().method_6335(target, 1.25);
        }

        // Deal damage when close
        if (target.method_5858(chicken) <= DAMAGE_RANGE * DAMAGE_RANGE) {
            // Damage is applied on every call while the player is in range, with no cooldown here.
            target.method_5643(chicken.method_48923().method_48812(chicken), CONTACT_DAMAGE);
            target.method_5783(class_3417.field_15174, 0.5F, 1.5F);
        }

        // Particles
        if (chicken.field_6012 % 5 == 0) {
            serverWorld.method_14199(class_2398.field_11231,
                    chicken.method_23317(), chicken.method_23318() + 0.8, chicken.method_23321(),
                    2, 0.3, 0.3, 0.3, 0.02);
        }
    }
}
