/*
 * Defines the SPEED trait for a class_1428 entity. The constructor passes fixed settings to
 * FabricTrait, and onApply sets a "Speed Chicken" text and a true flag, then puts one class_1322
 * of amount 2.0 on the field_23719 attribute.
 */
package com.ixrono.fabric.trait;

import com.ixrono.common.trait.TraitType;

import net.minecraft.class_124;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1428;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5134;

/**
 * Speed chicken trait: shows a visible name and adds a movement speed modifier.
 */
public class SpeedTrait extends FabricTrait {

    /**
     * The fixed id lets onApply find its own earlier modifier and replace it.
     */
    private static final class_2960 SPEED_MODIFIER_ID =
            class_2960.method_60655("ixrono", "speed_boost");

    public SpeedTrait() {
        super(TraitType.SPEED, "A very fast chicken! Zoom zoom!",1.2, false, false, 20);
    }

    @Override
    public void onApply(class_1428 chicken) {
        // A null entity or one where method_31481 is true is left untouched.
        if (chicken == null || chicken.method_31481()) return;
        chicken.method_5665(class_2561.method_43470("Speed Chicken")
                .method_27692(class_124.field_1054));
        chicken.method_5880(true);
        class_1324 speedAttr =
                chicken.method_5996(class_5134.field_23719);
        // If the attribute is absent, only the name and flag are applied.
        if (speedAttr != null) {
            // Drop a previously applied modifier so re-applying doesn't stack
            class_1322 existing = speedAttr.method_6199(SPEED_MODIFIER_ID);
            if (existing != null) {
                speedAttr.method_6202(existing);
            }
            // The modifier reuses SPEED_MODIFIER_ID, so after the removal above the attribute
            // carries one such modifier however often onApply runs.
            class_1322 speedModifier = new class_1322(
                    SPEED_MODIFIER_ID, 2.0,
                    class_1322.class_1323.field_6330);
            speedAttr.method_26837(speedModifier);
        }
    }
}
