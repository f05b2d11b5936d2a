package com.ixrono.common.trait;

import java.util.Locale;

// The key is kept in NBT and names the kill advancement
public enum TraitType {
    EMPTY, SPEED, ZOMBIE, GOLDEN, FIRE, BOSS;

    public String getKey() { return name().toLowerCase(Locale.ROOT); }

    /**
     * Unknown or null keys give EMPTY, so an unexpected NBT value loads as no trait.
     */
    public static TraitType fromKey(String key) {
        for (TraitType type : values()) if (type.getKey().equals(key)) return type;
        return EMPTY;
    }
}
