// Stand-in for Minecraft's MobEntity, with its navigation folded in: it walks straight at its target.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    private class_1297 target;
    private double speed;

    protected class_1308(class_1937 world, double maxHealth, double speed) { super(world, maxHealth, speed); }

    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 reason, class_1315 entityData) { return entityData; }
    public class_1308 method_5942() { return this; }

    /**
     * Always succeeds; Minecraft's navigation returns false when it finds no path.
     */
    public boolean method_6335(class_1297 target, double speed) { this.target = target; this.speed = speed; return true; }

    public void method_5773() {
        super.method_5773();
        if (target == null) return;
        double dx = target.method_23317() - method_23317(), dz = target.method_23321() - method_23321();
        double step = Math.min(1, speed * method_5996(class_5134.field_23719).method_6194() / Math.hypot(dx, dz));
        method_5808(method_23317() + dx * step, method_23318(), method_23321() + dz * step, method_36454(), method_36455());
    }
}
