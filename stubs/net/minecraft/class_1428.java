// Stand-in for Minecraft's ChickenEntity.
package net.minecraft;

public class class_1428 extends class_1308 {
    public class_1428(class_1937 world) {
        super(world, 4, 0.25);
        loot = new String[] {"feather", "chicken"};
    }

    // Declared here for the mixin, as in Minecraft
    public void method_5749(class_2487 nbt) {}
    public void method_5652(class_2487 nbt) {}

    // Named mobs never despawn
    public boolean method_5947() { return customName != null; }
}
