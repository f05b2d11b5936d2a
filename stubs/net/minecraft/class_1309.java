// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

import java.util.*;

public abstract class class_1309 extends class_1297 {
    private final Map<String, class_1324> attributes = new HashMap<>();
    private float health;
    private class_1309 attacker;
    public boolean baby;
    protected String[] loot = {};

    protected class_1309(class_1937 world, double maxHealth, double speed) {
        super(world);
        attributes.put(class_5134.field_23716, new class_1324(maxHealth));
        attributes.put(class_5134.field_23719, new class_1324(speed));
        health = (float) maxHealth;
    }

    public class_1324 method_5996(String attribute) { return attributes.get(attribute); }
    public float method_6032() { return health; }
    public void method_6033(float health) { this.health = Math.max(0, Math.min(health, (float) method_5996(class_5134.field_23716).method_6194())); }
    public boolean method_6109() { return baby; }
    public class_1309 method_6124() { return attacker; }
    public boolean method_5805() { return super.method_5805() && health > 0; }
    public void method_5773() { field_6012++; method_5670(); }

    // A point of fire damage a second
    public void method_5670() { if (fireTicks > 0 && fireTicks-- % 20 == 0) method_5643(new class_1282(class_8111.field_42337, null), 1); }

    /**
     * No armor and no hurt cooldown here; Minecraft ignores weaker repeat hits during
     * invulnerability time.
     */
    public boolean method_5643(class_1282 source, float amount) {
        if (!method_5805()) return false;
        if (source.method_5529() instanceof class_1309 living) attacker = living;
        method_6033(health - amount);
        if (health == 0) method_6078(source);
        return true;
    }

    public void method_6078(class_1282 source) { method_16077(source, attacker instanceof class_1657); }

    /**
     * Drops one of each listed item; Minecraft rolls a loot table.
     */
    public void method_16077(class_1282 source, boolean causedByPlayer) { for (String item : loot) method_5775(new class_1799(item, 1)); }
}
