// Stand-in for Minecraft's MinecraftServer, with its commands folded in.
package net.minecraft.server;

import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class MinecraftServer {
    private final class_3218 world;

    public MinecraftServer(long seed) { world = new class_3218(this, seed); }

    public class_3218 method_30002() { return world; }
    /**
     * Returns the server itself, where Minecraft returns a separate command manager and command
     * source.
     */
    public MinecraftServer method_3734() { return this; }
    public MinecraftServer method_3739() { return this; }

    // Runs "advancement grant <player> only <id>" for a data file advancement
    public void method_44252(MinecraftServer source, String command) {
        String id = command.substring(command.lastIndexOf(' ') + 1);
        for (class_3222 player : world.method_8390(class_3222.class, null, p -> true)) {
            if (command.equals("advancement grant " + player.method_5477().getString() + " only " + id)
                    && ClassLoader.getSystemResource("data/" + id.replace(":", "/advancement/") + ".json") != null && player.advancements.add(id)) return;
        }
        System.out.println("Command failed: " + command);
    }
}
