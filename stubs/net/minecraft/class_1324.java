// Stand-in for Minecraft's EntityAttributeInstance.
package net.minecraft;

import java.util.*;

public class class_1324 {
    private double base;
    private final Map<class_2960, class_1322> modifiers = new HashMap<>();

    public class_1324(double base) { this.base = base; }

    public void method_6192(double base) { this.base = base; }
    public class_1322 method_6199(class_2960 id) { return modifiers.get(id); }
    public void method_6202(class_1322 modifier) { modifiers.remove(modifier.id()); }

    public void method_26837(class_1322 modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied");
    }

    /**
     * Counts every modifier as ADD_MULTIPLIED_BASE and skips Minecraft's clamp to the attribute's
     * range.
     */
    public double method_6194() {
        double value = base;
        for (class_1322 modifier : modifiers.values()) value += base * modifier.amount();
        return value;
    }
}
