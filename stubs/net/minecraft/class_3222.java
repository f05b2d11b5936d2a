// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import java.util.*;

public class class_3222 extends class_1657 {
    private final String name;
    public final Set<String> advancements = new TreeSet<>();

    public class_3222(class_3218 world, String name) { super(world); this.name = name; }

    public class_2561 method_5477() { return class_2561.method_43470(name); }
}
