// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    public boolean creative, spectator;

    protected class_1657(class_1937 world) { super(world, 20, 0.1); }

    public boolean method_7337() { return creative; }
    public boolean method_7325() { return spectator; }
}
