package com.ixrono.fabric.mixin;

import com.ixrono.common.trait.TraitType;
import com.ixrono.fabric.IxroNoFabric;
import com.ixrono.fabric.util.ChickenDataUtil;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1428;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Targets the shared living-entity base, so every hook first narrows down to chickens.
 */
@Mixin(class_1309.class)
public abstract class LivingEntityMixin {

    // Golden chickens drop random ore items instead of their loot table.
    // This mixin fires before the loot table runs and cancels it, dropping ore instead.
    @Inject(method = "method_16077", at = @At("HEAD"), cancellable = true)
    private void ixrono$modifyDrops(class_1282 source, boolean causedByPlayer, CallbackInfo ci) {
        class_1309 self = (class_1309) (Object) this;
        if (!(self instanceof class_1428 chicken)) return;

        TraitType trait = IxroNoFabric.getActiveTrait(chicken).orElse(TraitType.EMPTY);
        if (trait == TraitType.GOLDEN) {
            net.minecraft.class_5819 random = chicken.method_37908().method_8409();
            int oreCount = 1 + random.method_43048(3); // 1-3 ore items
            for (int i = 0; i < oreCount; i++) {
                // Cumulative thresholds on one roll in [0,1) give per-item odds of 40% (2-5
                // items), 25%, 20%, 10% and 5%.
                double roll = random.method_43058();
                net.minecraft.class_1799 oreDrop;
                if (roll < 0.4) {
                    oreDrop = new net.minecraft.class_1799(net.minecraft.class_1802.field_8397, 2 + random.method_43048(4));
                } else if (roll < 0.65) {
                    oreDrop = new net.minecraft.class_1799(net.minecraft.class_1802.field_8695, 1);
                } else if (roll < 0.85) {
                    oreDrop = new net.minecraft.class_1799(net.minecraft.class_1802.field_8620, 1);
                } else if (roll < 0.95) {
                    oreDrop = new net.minecraft.class_1799(net.minecraft.class_1802.field_8687, 1);
                } else {
                    oreDrop = new net.minecraft.class_1799(net.minecraft.class_1802.field_8477, 1);
                }
                chicken.method_5775(oreDrop);
            }
            ci.cancel(); // Skip loot table entirely for golden chickens
        }
    }

    // Handle trait death effects and grant kill advancements
    @Inject(method = "method_6078", at = @At("HEAD"))
    private void ixrono$onDeath(class_1282 source, CallbackInfo ci) {
        // Runs at HEAD, before vanilla death handling. Any exception from a trait hook or the
        // command is swallowed so death still proceeds.
        try {
        class_1309 self = (class_1309) (Object) this;
        if (!(self instanceof class_1428 chicken)) return;

        java.util.Optional<TraitType> traitType = IxroNoFabric.getActiveTrait(chicken);
        traitType.ifPresent(type -> {
            // Call trait death effect
            com.ixrono.fabric.trait.FabricTrait trait = IxroNoFabric.getTraitInstance(type);
            if (trait != null) {
                trait.onDeath(chicken, source);
            }

            // Grant kill trait advancement to the player killer
            class_3222 player = null;
            // Check source first (the actual damage cause, e.g. the player with a sword)
            net.minecraft.class_1297 sourceEntity = source.method_5529();
            // The source's entity wins. The last attacker is used only when that entity is not a
            // player.
            if (sourceEntity instanceof class_3222 sp) {
                player = sp;
            } else {
                // Fall back to the last player that attacked
                class_1309 lastAttacker = self.method_6124();
                if (lastAttacker instanceof class_3222 attackerPlayer) {
                    player = attackerPlayer;
                }
            }
            if (player != null) {
                net.minecraft.server.MinecraftServer server = chicken.method_5682();
                if (server != null) {
                    // Use the advancement command to grant the kill advancement
                    server.method_3734().method_44252(server.method_3739(),
                            "advancement grant " + player.method_5477().getString()
                            + " only ixrono:kill_" + type.getKey());
                }
            }
        });
        } catch (Exception e) {
            // Errors are ignored
        }
    }

    // Fire-trait chickens and bosses ignore certain damage sources and get extinguished instead
    @Inject(method = "method_5643", at = @At("HEAD"), cancellable = true)
    private void ixrono$onHurt(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // If an exception is thrown before a return value is set, the hit is left to vanilla.
        try {
        class_1309 self = (class_1309) (Object) this;
        if (!(self instanceof class_1428 chicken)) return;

        TraitType type = IxroNoFabric.getActiveTrait(chicken).orElse(TraitType.EMPTY);
        if (type == TraitType.EMPTY) return;

        // Direct fire trait
        boolean hasFireTrait = type == TraitType.FIRE;
        // Boss chicken with fire sub-trait
        boolean isBoss = type == TraitType.BOSS;
        // A boss with a FIRE sub-trait gets the fire immunity below, on top of the boss list.
        if (isBoss) {
            java.util.List<TraitType> subTraits = ChickenDataUtil.getBossSubTraits(chicken);
            if (subTraits.contains(TraitType.FIRE)) {
                hasFireTrait = true;
            }
        }

        // Fire chickens ignore hot damage and are extinguished
        if (hasFireTrait) {
            // Any one of these conditions cancels the whole hit, not only fire damage. For
            // example, a sword hit on a burning fire chicken is ignored too.
            if (source.method_48789(net.minecraft.class_8103.field_42246)
                    || chicken.method_5771()
                    || chicken.method_5809()
                    || source.method_49708(net.minecraft.class_8111.field_42335)
                    || source.method_49708(net.minecraft.class_8111.field_42337)
                    || source.method_49708(net.minecraft.class_8111.field_42338)
                    || source.method_49708(net.minecraft.class_8111.field_42339)
                    || (source.method_49708(net.minecraft.class_8111.field_42342)
                        && chicken.method_5771())) {
                // Extinguish first, then return false, which cancels vanilla damage and also skips
                // onDamage.
                chicken.method_5646();
                cir.setReturnValue(false);
                return;
            }
        }

        // Bosses ignore these damage sources as well
        if (isBoss) {
            // Checked after the fire block, so a fire boss has already returned there. Bosses
            // without fire still ignore these sources.
            if (source.method_48789(net.minecraft.class_8103.field_42249)
                    || source.method_48789(net.minecraft.class_8103.field_42246)
                    || chicken.method_5771()
                    || source.method_49708(net.minecraft.class_8111.field_42338)
                    || source.method_49708(net.minecraft.class_8111.field_42335)
                    || source.method_49708(net.minecraft.class_8111.field_42337)) {
                chicken.method_5646();
                cir.setReturnValue(false);
                return;
            }
        }

        // Call trait damage reaction
        com.ixrono.fabric.trait.FabricTrait trait = IxroNoFabric.getTraitInstance(type);
        // Only reached for hits not cancelled above, so trait reactions never see ignored damage.
        if (trait != null) {
            trait.onDamage(chicken, source, amount);
        }
        } catch (Exception e) {
            // Errors are ignored
        }
    }

    // Tick hook that keeps fire-trait chickens extinguished
    @Inject(method = "method_5670", at = @At("TAIL"))
    private void ixrono$onBaseTick(CallbackInfo ci) {
        // Runs at the tail of the base tick, so fire set during this tick is cleared in the same
        // tick.
        try {
            class_1309 self = (class_1309) (Object) this;
            if (!(self instanceof class_1428 chicken)) return;

            TraitType type = IxroNoFabric.getActiveTrait(chicken).orElse(TraitType.EMPTY);
            if (type == TraitType.EMPTY) return;

            boolean hasFireTrait = type == TraitType.FIRE;
            // Boss chickens with fire sub-trait are immune to fire
            if (type == TraitType.BOSS) {
                java.util.List<TraitType> subTraits = ChickenDataUtil.getBossSubTraits(chicken);
                if (subTraits.contains(TraitType.FIRE)) {
                    hasFireTrait = true;
                }
            }
            if (hasFireTrait) {
                // Extinguish any fire immediately
                if (chicken.method_5809() || chicken.method_20802() > 0) {
                    chicken.method_5646(); // extinguish
                }
            }

            // Let the trait act every tick (a zombie chicken chases players)
            com.ixrono.fabric.trait.FabricTrait trait = IxroNoFabric.getTraitInstance(type);
            // Called every tick for every chicken with a non-EMPTY trait.
            if (trait != null) {
                trait.onTick(chicken);
            }
        } catch (Exception e) {
            // Silently ignore
        }
    }
}
