/*
 * Keeps trait state in static maps keyed by chicken UUID and assigns traits to chickens.
 * onInitialize loads the config before it registers the SPEED and ZOMBIE trait objects.
 * assignTrait takes a preset or a random roll, gives a BOSS two distinct rolled sub-traits,
 * records the trait, then runs onApply when a trait object exists. Within this class entries are
 * only added, never removed.
 */
package com.ixrono.fabric;

import com.ixrono.common.trait.TraitType;
import com.ixrono.fabric.trait.FabricTrait;
import com.ixrono.fabric.trait.SpeedTrait;
import com.ixrono.fabric.trait.ZombieTrait;
import com.ixrono.fabric.util.ChickenDataUtil;
import com.ixrono.fabric.util.ConfigLoader;

import java.util.*;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1428;

public class IxroNoFabric implements ModInitializer {

    // Traits a chicken can roll: BOSS has a roll of its own
    private static final List<TraitType> ROLLABLE =
            List.of(TraitType.SPEED, TraitType.ZOMBIE, TraitType.GOLDEN, TraitType.FIRE);

    private static final Set<UUID> CHECKED_CHICKENS = new HashSet<>();
    /**
     * A later assignTrait for the same UUID overwrites the earlier trait.
     */
    private static final Map<UUID, TraitType> ACTIVE_CHICKENS = new HashMap<>();
    private static final Map<TraitType, FabricTrait> TRAITS = new HashMap<>();

    @Override
    public void onInitialize() {
        // On a file error this throws, so no traits get registered.
        ConfigLoader.load();
        // GOLDEN, FIRE and BOSS have no instance: their effects live in the mixins
        TRAITS.put(TraitType.SPEED, new SpeedTrait());
        TRAITS.put(TraitType.ZOMBIE, new ZombieTrait());
    }

    public static void addCheckedChicken(UUID uuid) { CHECKED_CHICKENS.add(uuid); }
    public static boolean isCheckedChicken(UUID uuid) { return CHECKED_CHICKENS.contains(uuid); }
    public static void addActiveChicken(UUID uuid, TraitType type) { ACTIVE_CHICKENS.put(uuid, type); }
    public static Optional<TraitType> getActiveTrait(class_1428 chicken) { return Optional.ofNullable(ACTIVE_CHICKENS.get(chicken.method_5667())); }
    public static FabricTrait getTraitInstance(TraitType type) { return TRAITS.get(type); }

    public static void assignTrait(class_1428 chicken, TraitType preset) {
        // ROLLABLE holds no BOSS, so only a BOSS preset reaches the branch below.
        TraitType type = preset != null ? preset : randomTrait(chicken);
        if (type == TraitType.BOSS) {
            TraitType first = randomTrait(chicken);
            TraitType second;
            // With four rollable types, each reroll repeats the first with a chance of 1 in 4, so
            // this loop ends quickly.
            do {
                second = randomTrait(chicken);
            } while (second == first);
            ChickenDataUtil.setBossSubTraits(chicken, List.of(first, second));
        }
        addActiveChicken(chicken.method_5667(), type);
        FabricTrait trait = getTraitInstance(type);
        if (trait != null) {
            trait.onApply(chicken);
        }
    }

    private static TraitType randomTrait(class_1428 chicken) {
        // method_43048(4) gives 0 to 3, so a roll of 2 picks GOLDEN; the chicken's own random
        // decides the roll.
        return ROLLABLE.get(chicken.method_59922().method_43048(ROLLABLE.size()));
    }
}
