// Stand-in for Minecraft's EntityType.
package net.minecraft;

import java.util.function.Function;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1428> field_6132 = new class_1299<>(class_1428::new);
    /**
     * Makes a plain hostile mob, not a ZombieEntity.
     */
    public static final class_1299<class_1588> field_6051 = new class_1299<>(class_1588::new); // ZOMBIE

    private final Function<class_1937, T> factory;

    private class_1299(Function<class_1937, T> factory) { this.factory = factory; }

    public T method_5883(class_1937 world) { return factory.apply(world); }
}
