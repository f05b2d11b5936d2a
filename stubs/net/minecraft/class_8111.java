// Stand-in for Minecraft's DamageTypes.
package net.minecraft;

/**
 * Plain id strings here, unlike Minecraft's registry keys.
 */
public interface class_8111 {
    String field_42335 = "in_fire";
    String field_42337 = "on_fire";
    String field_42338 = "lava";
    String field_42339 = "hot_floor";
    String field_42342 = "drown";
}
