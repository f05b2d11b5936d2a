// Stand-in for Minecraft's server main: a short session that plays each of the mod's jobs.
package net.minecraft.server;

import com.ixrono.fabric.IxroNoFabric;
import com.ixrono.fabric.util.ChickenDataUtil;
import net.minecraft.*;

public class Main {
    /**
     * Ignores its arguments and runs one fixed scripted session, unlike Minecraft's Main, which
     * parses options and starts a dedicated server.
     */
    public static void main(String[] args) {
        class_3218 world = new MinecraftServer(1211).method_30002();
        class_3222 player = new class_3222(world, "Steve");
        world.method_8649(player);
        // By day wild and egg chickens, one a baby; at night a chicken and hostile mobs
        for (int i = 0; i < 27; i++) {
            if (i == 6) world.timeOfDay = 14000;
            class_1308 mob = (i < 7 ? class_1299.field_6132 : class_1299.field_6051).method_5883(world);
            mob.method_5808(i - 10, 0, 3, 0, 0);
            mob.baby = i == 0;
            mob.method_5943(world, null, i % 2 == 1 && i < 6 ? class_3730.field_16465 : class_3730.field_16459, null);
            world.method_8649(mob);
        }
        var chickens = world.method_8390(class_1428.class, null, c -> true);
        for (int t = 0; t < 80; t++) {
            if (t == 40) chickens.forEach(chicken -> chicken.fireTicks = 40);
            world.method_18765();
        }
        for (class_1428 chicken : chickens) {
            class_2487 nbt = new class_2487(); // saved and loaded, as when its chunk unloads
            chicken.method_5647(nbt);
            chicken.method_31472();
            class_1428 loaded = class_1299.field_6132.method_5883(world);
            loaded.method_5651(nbt);
            world.method_8649(loaded);
            String line = (loaded.customName == null ? "Chicken" : loaded.customName.getString()) + ": " + IxroNoFabric.getActiveTrait(loaded).orElse(null)
                    + " " + ChickenDataUtil.getBossSubTraits(loaded) + " health " + chicken.method_6032() + " speed "
                    + loaded.method_5996(class_5134.field_23719).method_6194() + " cannotDespawn " + loaded.method_5947();
            loaded.method_5643(loaded.method_48923().method_48812(player), 100);
            System.out.println(line + " drops " + loaded.drops);
        }
        System.out.println("Steve: health " + player.method_6032() + " " + player.advancements);
    }
}
