// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_5425 {
    private final List<class_1297> entities = new ArrayList<>();

    public class_3218(MinecraftServer server, long seed) { super(server, seed); }

    public class_3218 method_8410() { return this; }
    /**
     * Adds even a duplicate UUID, which Minecraft refuses.
     */
    public boolean method_8649(class_1297 entity) { return !entity.method_31481() && entities.add(entity); }
    public int method_14199(String particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return 0; } // no client

    // A null box stands for the whole world
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        return entities.stream().filter(e -> type.isInstance(e) && !e.method_31481() && (box == null || box.method_994(e.method_5829())))
                .map(type::cast).filter(predicate).toList();
    }

    public void method_18765() { timeOfDay++; for (class_1297 e : List.copyOf(entities)) if (e instanceof class_1309 living && living.method_5805()) living.method_5773(); }
}
