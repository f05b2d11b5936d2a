/*
 * Reads the mod's settings once into a static ModConfig. If config/ixrono.json is missing, it
 * first writes the defaults there, then parses whatever the file holds. getConfig returns null
 * until load has run.
 */
package com.ixrono.fabric.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.*;
import java.nio.file.*;

public class ConfigLoader {

    // Under the game directory, the server's working directory
    private static final Path CONFIG_FILE = Path.of("config", "ixrono.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private static ModConfig config;

    public static void load() {
        try {
            if (Files.notExists(CONFIG_FILE)) {
                Files.createDirectories(CONFIG_FILE.getParent());
                Files.writeString(CONFIG_FILE, GSON.toJson(new ModConfig()));
            }
            // Gson builds ModConfig through its no-argument constructor, so keys missing from the
            // file keep their field defaults: {bossChance: 1} still gives chaosChance 0.1. An
            // empty file makes fromJson return null.
            config = GSON.fromJson(Files.readString(CONFIG_FILE), ModConfig.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static ModConfig getConfig() { return config; }

    public static class ModConfig {
        private double chaosChance = 0.1;
        private boolean bossChickensEnabled = true;
        private double bossChance = 0.01;
        private boolean onlyNaturalSpawns = false;
        private boolean forceAllChickensToHaveTraits = false;

        public double getChaosChance() { return chaosChance; }
        public boolean isBossChickensEnabled() { return bossChickensEnabled; }
        public double getBossChance() { return bossChance; }
        public boolean isOnlyNaturalSpawns() { return onlyNaturalSpawns; }
        public boolean isForceAllChickensToHaveTraits() { return forceAllChickensToHaveTraits; }
    }
}
