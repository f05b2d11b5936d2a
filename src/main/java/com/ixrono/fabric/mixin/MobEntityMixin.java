/*
 * Runs after a mob finishes initialising. It either replaces a night-time hostile spawn with a
 * zombie chicken or decides what trait a new chicken gets. For chickens, the checked set held by
 * IxroNoFabric makes sure each UUID is rolled only once. The checks then run in a fixed order:
 * already-traited, baby, night zombie, spawn-reason filter, boss roll and chaos roll, and the
 * first match returns. Config values are read fresh on every call.
 */
package com.ixrono.fabric.mixin;

import com.ixrono.common.trait.TraitType;
import com.ixrono.fabric.IxroNoFabric;
import com.ixrono.fabric.util.ConfigLoader;

import net.minecraft.class_1266;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1315;
import net.minecraft.class_1428;
import net.minecraft.class_1588;
import net.minecraft.class_3730;
import net.minecraft.class_5425;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1308.class)
public abstract class MobEntityMixin {

    @Inject(method = "method_5943", at = @At("TAIL"))
    private void ixrono$initialize(class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData, CallbackInfoReturnable<class_1315> cir) {
        class_1308 self = (class_1308) (Object) this;

        // Hostile mobs spawning this way at night have a 10% chance to be replaced by a zombie chicken
        if (!(self instanceof class_1428) && self instanceof class_1588) {
            // A single world random draw below 0.1 gives the 10% chance, and it is only attempted
            // for this spawn reason during night.
            if (spawnReason == class_3730.field_16459
                    && world.method_8410().method_23886()
                    && world.method_8409().method_43058() < 0.1) {
                // Creation can return null, and in that case the hostile mob is left as it was.
                class_1428 chicken = class_1299.field_6132.method_5883(world.method_8410());
                if (chicken != null) {
                    chicken.method_5808(self.method_23317(), self.method_23318(), self.method_23321(), self.method_36454(), self.method_36455());
                    // The trait is assigned before the chicken is added to the world, so it is
                    // already in place when the chicken first joins the world.
                    IxroNoFabric.assignTrait(chicken, TraitType.ZOMBIE);
                    world.method_8649(chicken);
                    self.method_31472();
                    return;
                }
            }
        }

        if (self instanceof class_1428 chicken) {
            if (!IxroNoFabric.isCheckedChicken(chicken.method_5667())) {
                // This return happens before the chicken is marked as checked, so a chicken that
                // already has a trait is not added to the checked set here.
                if (IxroNoFabric.getActiveTrait(chicken).isPresent()) {
                    // Chicken already has a trait — don't reassign
                    return;
                }
                // The chicken is marked before any roll, so one that loses every roll is never
                // rolled again.
                IxroNoFabric.addCheckedChicken(chicken.method_5667());

                // Baby chickens always get a trait without a preset type
                if (chicken.method_6109()) {
                    IxroNoFabric.assignTrait(chicken, null);
                    return;
                }

                // Chickens spawning this way at night become zombie chickens
                if (spawnReason == class_3730.field_16459
                        && world.method_8410().method_23886()) {
                    IxroNoFabric.assignTrait(chicken, TraitType.ZOMBIE);
                    return;
                }

                // With onlyNaturalSpawns set, other spawn reasons skip random trait assignment
                if (ConfigLoader.getConfig().isOnlyNaturalSpawns()
                        && spawnReason != class_3730.field_16459
                        && spawnReason != class_3730.field_16465
                        && spawnReason != class_3730.field_16462) {
                    // Only the three listed reasons continue to the rolls, while the baby and
                    // night-zombie cases above apply regardless of this setting.
                    return;
                }

                // Boss chicken roll, separate from the normal trait roll
                if (ConfigLoader.getConfig().isBossChickensEnabled()
                        && chicken.method_59922().method_43058() < ConfigLoader.getConfig().getBossChance()) {
                    IxroNoFabric.assignTrait(chicken, TraitType.BOSS);
                    return;
                }

                double chaosChance = ConfigLoader.getConfig().getChaosChance();
                // The force flag skips only the chaos roll, so a boss result from the roll above
                // still takes priority.
                if (ConfigLoader.getConfig().isForceAllChickensToHaveTraits()
                        || chicken.method_59922().method_43058() < chaosChance) {
                    IxroNoFabric.assignTrait(chicken, null);
                }
            }
        }
    }
}
