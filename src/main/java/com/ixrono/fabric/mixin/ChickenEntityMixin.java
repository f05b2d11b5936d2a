/*
 * Keeps chicken trait state in sync with a compound tag. The read hook marks the chicken as
 * checked, rebuilds boss sub-traits from a comma-joined key list, registers the stored trait and
 * applies it again. The write hook always sets the checked flag, writes the sub-traits, and writes
 * a pending trait ahead of the active one. A third hook forces a false result for chickens that
 * carry an ordinary trait. The key names used by the read and write hooks must match.
 */
package com.ixrono.fabric.mixin;

import com.ixrono.common.trait.TraitType;
import com.ixrono.fabric.IxroNoFabric;
import com.ixrono.fabric.util.ChickenDataUtil;

import java.util.Optional;

import net.minecraft.class_1428;
import net.minecraft.class_2487;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1428.class)
public abstract class ChickenEntityMixin {

    @Inject(method = "method_5749", at = @At("TAIL"))
    private void ixrono$readTrait(class_2487 nbt, CallbackInfo ci) {
        class_1428 self = (class_1428) (Object) this;

        // Mark this chicken as checked
        if (nbt.method_10577("IxroNoChecked")) {
            IxroNoFabric.addCheckedChicken(self.method_5667());
        }

        // Read boss sub-traits
        if (nbt.method_10573("BossSubTraits", 8)) {
            String subTraitsStr = nbt.method_10558("BossSubTraits");
            java.util.List<TraitType> list = new java.util.ArrayList<>();
            // A stored value such as "a, b" splits into "a" and " b", and trimming makes both
            // valid keys.
            for (String s : subTraitsStr.split(",")) {
                TraitType t = TraitType.fromKey(s.trim());
                // Entries that resolve to EMPTY or BOSS are dropped, so a boss never lists itself
                // or a blank entry among its sub-traits.
                if (t != TraitType.EMPTY && t != TraitType.BOSS) {
                    list.add(t);
                }
            }
            // This runs whenever the key exists, so a list that ends up empty still replaces
            // whatever was set before.
            ChickenDataUtil.setBossSubTraits(self, list);
        }

        if (nbt.method_10573("chaoschicken_trait", 8)) { // 8 = String NBT type
            String traitKey = nbt.method_10558("chaoschicken_trait");
            TraitType type = TraitType.fromKey(traitKey);

            // An unknown key resolves to EMPTY and is skipped, so the chicken is neither
            // registered nor given the trait's onApply effects.
            if (type != TraitType.EMPTY) {
                IxroNoFabric.addActiveChicken(self.method_5667(), type);

                com.ixrono.fabric.trait.FabricTrait trait = IxroNoFabric.getTraitInstance(type);
                if (trait != null) {
                    trait.onApply(self);
                }
            }
        }
    }

    @Inject(method = "method_5652", at = @At("TAIL"))
    private void ixrono$writeTrait(class_2487 nbt, CallbackInfo ci) {
        class_1428 self = (class_1428) (Object) this;

        // Always persist the checked flag
        nbt.method_10556("IxroNoChecked", true);

        // Persist boss sub-traits
        java.util.List<TraitType> subTraits = ChickenDataUtil.getBossSubTraits(self);
        // Nothing is written for an empty list, so the read side then skips this key entirely.
        if (!subTraits.isEmpty()) {
            java.util.List<String> keys = new java.util.ArrayList<>();
            for (TraitType t : subTraits) keys.add(t.getKey());
            nbt.method_10582("BossSubTraits", String.join(",", keys));
        }

        // Check for pending trait first (persisted to NBT now and cleared)
        if (ChickenDataUtil.hasPendingTrait(self.method_5667())) {
            // The pending trait wins and is consumed. The early return keeps the active trait from
            // overwriting the key, and a later write falls back to the active trait.
            TraitType pending = ChickenDataUtil.getAndClearPending(self.method_5667());
            nbt.method_10582("chaoschicken_trait", pending.getKey());
            return;
        }

        Optional<TraitType> traitType = IxroNoFabric.getActiveTrait(self);
        traitType.ifPresent(type -> {
            nbt.method_10582("chaoschicken_trait", type.getKey());
        });
    }

    /**
     * Setting a return value at HEAD cancels the target. BOSS, EMPTY and untraited chickens fall
     * through to the unmodified result.
     */
    @Inject(method = "method_5947", at = @At("HEAD"), cancellable = true)
    private void ixrono$cannotDespawn(CallbackInfoReturnable<Boolean> cir) {
        class_1428 self = (class_1428) (Object) this;

        Optional<TraitType> trait = IxroNoFabric.getActiveTrait(self);
        if (trait.isPresent() && trait.get() != TraitType.EMPTY && trait.get() != TraitType.BOSS) {
            cir.setReturnValue(false);
        }
    }
}
