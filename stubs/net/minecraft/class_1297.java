// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.*;
import net.minecraft.server.MinecraftServer;

public abstract class class_1297 {
    protected final class_1937 world;
    private final class_5819 random;
    private UUID uuid;
    private double x, y, z;
    private float yaw, pitch;
    private boolean removed;
    public int field_6012, fireTicks;
    public class_2561 customName;
    public boolean customNameVisible;
    public final List<class_1799> drops = new ArrayList<>();

    protected class_1297(class_1937 world) {
        this.world = world;
        random = new class_5819(world.method_8409().nextLong());
        uuid = new UUID(random.nextLong(), random.nextLong());
    }

    public UUID method_5667() { return uuid; }
    public class_1937 method_37908() { return world; }
    public MinecraftServer method_5682() { return world.method_8503(); }
    public class_5819 method_59922() { return random; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }

    public void method_5808(double x, double y, double z, float yaw, float pitch) { this.x = x; this.y = y; this.z = z; this.yaw = yaw; this.pitch = pitch; }
    /**
     * One 0.6 by 1 box serves every entity; Minecraft sizes it from each type's dimensions.
     */
    public class_238 method_5829() { return new class_238(x - 0.3, y, z - 0.3, x + 0.3, y + 1, z + 0.3); }
    public double method_5858(class_1297 o) { return (x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z); }
    public void method_31472() { removed = true; }
    public boolean method_31481() { return removed; }
    public boolean method_5805() { return !removed; }
    public void method_5665(class_2561 name) { customName = name; }
    public void method_5880(boolean visible) { customNameVisible = visible; }
    public boolean method_5809() { return fireTicks > 0; }
    public int method_20802() { return fireTicks; }
    public void method_5646() { fireTicks = 0; }
    public boolean method_5771() { return false; } // no blocks, so no lava
    public void method_5775(class_1799 stack) { drops.add(stack); }
    public void method_5783(String sound, float volume, float pitch) {} // no client to hear it
    public class_1297 method_48923() { return this; } // DamageSources, folded in
    public class_1282 method_48812(class_1309 attacker) { return new class_1282("mob_attack", attacker); }
    public void method_5652(class_2487 nbt) {}
    public void method_5749(class_2487 nbt) {}

    /**
     * Writes only the UUID, as a string; Minecraft also writes position, motion and more, and
     * stores the UUID as an int array.
     */
    public void method_5647(class_2487 nbt) { nbt.method_10582("UUID", uuid.toString()); method_5652(nbt); }
    public void method_5651(class_2487 nbt) { uuid = UUID.fromString(nbt.method_10558("UUID")); method_5749(nbt); }
}
