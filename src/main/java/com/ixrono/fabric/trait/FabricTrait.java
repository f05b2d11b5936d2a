/*
 * Base for trait behaviour: a subclass must implement onApply and may override the tick, damage
 * and death hooks, which do nothing by default.
 */
package com.ixrono.fabric.trait;

import com.ixrono.common.trait.TraitType;

import net.minecraft.class_1282;
import net.minecraft.class_1428;

public abstract class FabricTrait {

    // Nothing reads these yet
    protected FabricTrait(TraitType type, String description, double value, boolean flag1, boolean flag2, int count) {}

    public abstract void onApply(class_1428 chicken);

    public void onTick(class_1428 chicken) {}
    public void onDamage(class_1428 chicken, class_1282 source, float amount) {}
    public void onDeath(class_1428 chicken, class_1282 source) {}
}
