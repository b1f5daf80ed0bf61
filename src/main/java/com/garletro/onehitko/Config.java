package com.garletro.onehitko;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Player-configurable values, persisted as {@code onehitko.json} in the config directory.
 */
public record Config(
        boolean enabled,
        boolean killOnBlocked,
        boolean respectTeams,
        int strikesToKill
) {
    /**
     * Defaults: enabled, blocked hits don't count, teammates are spared, one strike kills.
     */
    public static final Config DEFAULT = new Config(true, false, true, 1);

    private static final String FILE_NAME = "onehitko.json";
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Logger LOGGER = LoggerFactory.getLogger(OneHitKOMod.MOD_ID);

    /** Strikes required, clamped to at least 1 so a bad config can never make players unkillable. */
    public int effectiveStrikes() {
        // A configured 0 or -3 both give 1; a configured 3 stays 3.
        return Math.max(1, strikesToKill);
    }

    /** Reads the config from {@code configDir}, writing and returning the defaults if absent or unreadable. */
    public static Config load(Path configDir) {
        Path file = configDir.resolve(FILE_NAME);
        try {
            if (Files.exists(file)) {
                // Gson returns null for an empty file, which falls through to the defaults below.
                Config parsed = GSON.fromJson(Files.readString(file), Config.class);
                if (parsed != null) {
                    return parsed;
                }
            }
        } catch (Exception e) {
            LOGGER.warn("[{}] could not read {}, using defaults", OneHitKOMod.MOD_ID, file, e);
        }
        // Reached on a missing, empty or malformed file, so an unreadable file is overwritten with
        // the defaults.
        DEFAULT.save(configDir);
        return DEFAULT;
    }

    /** Writes this config to {@code configDir}, creating the directory if needed. */
    public void save(Path configDir) {
        Path file = configDir.resolve(FILE_NAME);
        try {
            Files.createDirectories(configDir);
            // A failed write is only logged; the caller still uses this config in memory.
            Files.writeString(file, GSON.toJson(this));
        } catch (IOException e) {
            LOGGER.warn("[{}] could not write {}", OneHitKOMod.MOD_ID, file, e);
        }
    }
}
