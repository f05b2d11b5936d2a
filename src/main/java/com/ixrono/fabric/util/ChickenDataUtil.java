/*
 * Holds boss sub-trait lists and pending traits in static maps keyed by chicken UUID.
 * getBossSubTraits gives an empty list for a chicken with none stored, and getAndClearPending
 * hands back a pending trait while removing it, or gives null when there is none.
 */
package com.ixrono.fabric.util;

import com.ixrono.common.trait.TraitType;

import java.util.*;

import net.minecraft.class_1428;

public class ChickenDataUtil {

    private static final Map<UUID, List<TraitType>> BOSS_SUB_TRAITS = new HashMap<>();
    private static final Map<UUID, TraitType> PENDING_TRAITS = new HashMap<>();

    public static void setBossSubTraits(class_1428 chicken, List<TraitType> subTraits) { BOSS_SUB_TRAITS.put(chicken.method_5667(), subTraits); }
    public static List<TraitType> getBossSubTraits(class_1428 chicken) { return BOSS_SUB_TRAITS.getOrDefault(chicken.method_5667(), List.of()); }
    public static boolean hasPendingTrait(UUID uuid) { return PENDING_TRAITS.containsKey(uuid); }
    public static TraitType getAndClearPending(UUID uuid) { return PENDING_TRAITS.remove(uuid); }
}
