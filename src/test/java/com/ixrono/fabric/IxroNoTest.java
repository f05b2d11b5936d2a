/*
 * Exercises the mod through the game's own calls. Each test builds a world from a new seed with a
 * player in it, spawns chickens by spawn reason or by preset trait, and drives ticks, damage and
 * NBT. It then checks traits, names, speed, drops and advancements. After every test, start(null)
 * deletes the config and reruns onInitialize, so the next test starts from freshly written
 * defaults.
 */
package com.ixrono.fabric;

import static com.ixrono.common.trait.TraitType.*;
import static net.minecraft.class_3730.*;
import static org.junit.jupiter.api.Assertions.*;

import com.ixrono.common.trait.TraitType;
import com.ixrono.fabric.util.ChickenDataUtil;
import java.nio.file.*;
import java.util.*;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.*;

// Runs with the stand-in loader as agent, so the mixins are woven
class IxroNoTest {
    static final Path CONFIG = Path.of("config/ixrono.json");
    static int seed; // one a test, so that UUIDs differ
    final class_3218 world = new MinecraftServer(++seed).method_30002();
    final class_3222 player = new class_3222(world, "Alex");
    { world.method_8649(player); }
    final class_1282 fall = new class_1282("fall", null);

    @AfterEach
    void start() throws Exception { start(null); }

    /**
     * Files.delete throws if the file is missing, so one must exist when each test ends.
     */
    static void start(String config) throws Exception {
        if (config == null) Files.delete(CONFIG); else Files.writeString(CONFIG, config);
        new IxroNoFabric().onInitialize();
    }

    class_1428 spawn(class_3730 reason, TraitType type) {
        class_1428 chicken = class_1299.field_6132.method_5883(world);
        // A null reason marks a baby, so spawn(null, null) initializes a baby with no spawn
        // reason.
        chicken.baby = reason == null;
        // A preset trait skips initialize and sets the trait directly through assignTrait.
        if (type == null) chicken.method_5943(world, null, reason, null); else IxroNoFabric.assignTrait(chicken, type);
        world.method_8649(chicken);
        return chicken;
    }

    static TraitType trait(class_1428 chicken) { return IxroNoFabric.getActiveTrait(chicken).orElse(EMPTY); }

    void tick(int ticks) { for (int t = 0; t < ticks; t++) world.method_18765(); }

    @Test
    void startWritesDefaultConfig() throws Exception {
        assertTrue(Files.readString(CONFIG).contains("\"chaosChance\": 0.1"));
    }

    @Test
    void spawnRollsAndNightReplacements() throws Exception {
        start("{forceAllChickensToHaveTraits: true, onlyNaturalSpawns: true, bossChance: 0}");
        // Under this config, a COMMAND spawn and a reasonless baby still get a trait, while the
        // BREEDING chicken stays EMPTY even when it is initialized again as COMMAND.
        class_1428 bred = spawn(field_16466, null);
        assertNotEquals(EMPTY, trait(spawn(field_16462, null)));
        assertNotEquals(EMPTY, trait(spawn(null, null)));
        bred.method_5943(world, null, field_16462, null);
        // 14000 lies inside the 13000 to 23000 night window.
        world.timeOfDay = 14000;
        assertEquals(List.of(EMPTY, ZOMBIE), List.of(trait(bred), trait(spawn(field_16459, null))));
        int replaced = 1; // and the chicken above
        for (int i = 0; i < 100; i++) {
            class_1588 mob = class_1299.field_6051.method_5883(world);
            mob.method_5943(world, null, field_16459, null);
            if (mob.method_31481()) replaced++;
        }
        // Over the whole world, the ZOMBIE chickens must number exactly the replacements plus the
        // natural chicken, and at least one mob must have been replaced.
        assertTrue(replaced > 1 && replaced == world.method_8390(class_1428.class, null, c -> trait(c) == ZOMBIE).size());
        start("{bossChance: 1}");
        // The HashSet drops duplicates, so a size of 2 proves the spawn-egg boss got two distinct
        // sub-traits.
        assertEquals(2, new HashSet<>(ChickenDataUtil.getBossSubTraits(spawn(field_16465, null))).size());
    }

    @Test
    void traitsSurviveNbt() {
        class_2487 nbt = new class_2487();
        spawn(field_16466, BOSS).method_5647(nbt);
        assertEquals("boss", nbt.method_10558("chaoschicken_trait"));
        nbt.method_10582("chaoschicken_trait", "speed");
        nbt.method_10582("UUID", UUID.randomUUID().toString()); // a chicken this run has not seen
        class_1428 loaded = class_1299.field_6132.method_5883(world);
        loaded.method_5651(nbt);
        // The UUID is new to this run, so the checked mark and the Speed Chicken name can only
        // come from loading the NBT.
        assertTrue(IxroNoFabric.isCheckedChicken(loaded.method_5667()) && loaded.customName.getString().equals("Speed Chicken"));
        // Sub-traits survive too, even though the stored trait was changed to speed.
        assertEquals(2, ChickenDataUtil.getBossSubTraits(loaded).size());
    }

    @Test
    void speedChickenIsYellowTriplySpeedOnceAndMayDespawn() {
        class_1428 chicken = spawn(field_16466, SPEED), named = class_1299.field_6132.method_5883(world);
        // The trait is applied twice, yet the speed must be 0.75, three times the base 0.25.
        IxroNoFabric.getTraitInstance(SPEED).onApply(chicken);
        assertTrue(chicken.customNameVisible && chicken.customName.formatting == class_124.field_1054);
        assertEquals(0.75, chicken.method_5996(class_5134.field_23719).method_6194(), 1e-9);
        named.method_5665(chicken.customName);
        assertEquals(List.of(false, true), List.of(chicken.method_5947(), named.method_5947()));
    }

    @Test
    void zombieChickenChasesAndHurtsSurvivalPlayersOnly() {
        class_1428 zombie = spawn(field_16466, ZOMBIE);
        assertTrue(zombie.method_6032() == 20 && zombie.customName.formatting == class_124.field_1060);
        zombie.method_5808(5, 0, 0, 0, 0);
        player.creative = true;
        // The player stands at the origin; a creative player is not chased, so x stays 5.
        tick(40);
        assertEquals(5, zombie.method_23317());
        player.creative = false;
        tick(20);
        // In survival, 20 ticks must bring the zombie within 1.5 in x and hurt the player.
        assertTrue(zombie.method_23317() < 1.5 && player.method_6032() < 20);
    }

    @Test
    void goldenChickenDropsOreInsteadOfLoot() {
        class_1428 chicken = spawn(field_16466, GOLDEN);
        chicken.method_5643(fall, 4);
        assertTrue(chicken.drops.size() >= 1 && chicken.drops.size() <= 3);
        chicken.drops.forEach(stack -> assertTrue(stack.item().matches(".*(gold|iron|emerald|diamond).*")));
    }

    @Test
    void fireChickensAndBossesIgnoreTheirDamage() {
        class_1428 fire = spawn(field_16466, FIRE), boss = spawn(field_16466, BOSS);
        assertFalse(fire.method_5643(new class_1282(class_8111.field_42338, null), 2));
        assertFalse(boss.method_5643(new class_1282("explosion", null), 2));
        assertTrue(fire.method_5643(fall, 1));
        ChickenDataUtil.setBossSubTraits(boss, List.of(SPEED, FIRE));
        fire.fireTicks = boss.fireTicks = 99; // no fire damage this tick: base tick puts out
        tick(1);
        // The fire chicken is at 3 after the fall, the boss is untouched at 4, and both flames are
        // out.
        assertEquals(List.of(3f, 4f, 0, 0), List.of(fire.method_6032(), boss.method_6032(), fire.fireTicks, boss.fireTicks));
    }

    @Test
    void playerKillersGetTheKillAdvancement() {
        class_1428 hit = spawn(field_16466, SPEED);
        // The player's hit makes the player the recorded attacker, so the later fall kill counts
        // as a player kill.
        hit.method_5643(player.method_48923().method_48812(player), 1);
        hit.method_5643(fall, 4);
        spawn(field_16466, GOLDEN).method_5643(fall, 4);
        // Only the player-hit speed chicken counts; the golden one died with no player attacker.
        assertEquals(Set.of("ixrono:kill_speed"), player.advancements);
    }
}
