// Stand-in for Minecraft's EntityAttributes.
package net.minecraft;

public interface class_5134 {
    String field_23716 = "generic.max_health";
    String field_23719 = "generic.movement_speed";
}
