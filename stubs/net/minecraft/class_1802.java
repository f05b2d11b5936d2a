// Stand-in for Minecraft's Items.
package net.minecraft;

public interface class_1802 {
    String field_8397 = "gold_nugget";
    String field_8695 = "gold_ingot";
    String field_8620 = "iron_ingot";
    String field_8687 = "emerald";
    String field_8477 = "diamond";
}
