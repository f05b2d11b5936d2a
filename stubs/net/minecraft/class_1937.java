// Stand-in for Minecraft's World.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 {
    private final MinecraftServer server;
    private final class_5819 random;
    public long timeOfDay;

    protected class_1937(MinecraftServer server, long seed) { this.server = server; random = new class_5819(seed); }

    public class_5819 method_8409() { return random; }
    public MinecraftServer method_8503() { return server; }

    /**
     * Ignores weather, which Minecraft's sky-darkness check weighs.
     */
    public boolean method_23886() { return timeOfDay % 24000 >= 13000 && timeOfDay % 24000 < 23000; }
}
