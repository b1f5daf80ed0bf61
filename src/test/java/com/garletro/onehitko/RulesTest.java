/*
 * Checks KillDecision.isPlayerStrike against single config switches, then Config.load's file
 * handling in a temporary folder and effectiveStrikes.
 */
package com.garletro.onehitko;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The decision's config switches and the config file's error paths. */
class RulesTest {

    @Test
    void configSwitchesDecideTheStrike() {
        // Enabled off gives no strike; killOnBlocked on with the fourth flag set, and respectTeams
        // off with the fifth set, still give one.
        assertFalse(KillDecision.isPlayerStrike(true, true, false, false, false, new Config(false, true, false, 1)));
        assertTrue(KillDecision.isPlayerStrike(true, true, false, true, false, new Config(true, true, true, 1)));
        assertTrue(KillDecision.isPlayerStrike(true, true, false, false, true, new Config(true, false, false, 1)));
    }

    @Test
    void loadFallsBackToTheDefaultsAndWritesThem(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("onehitko.json");
        // A missing file loads the defaults and writes them; an empty or broken file does the
        // same, leaving text equal to that first write.
        assertEquals(Config.DEFAULT, Config.load(dir));
        String defaults = Files.readString(file);
        for (String unreadable : new String[] {"", "{not json"}) {
            Files.writeString(file, unreadable);
            assertEquals(Config.DEFAULT, Config.load(dir));
            assertEquals(defaults, Files.readString(file));
        }
        // A complete file loads exactly as written, in the constructor's order.
        Files.writeString(file, "{\"enabled\":false,\"killOnBlocked\":true,\"respectTeams\":false,\"strikesToKill\":3}");
        assertEquals(new Config(false, true, false, 3), Config.load(dir));
    }

    @Test
    void strikesBelowOneCountAsOne() {
        assertEquals(1, new Config(true, false, true, 0).effectiveStrikes());
        assertEquals(3, new Config(true, false, true, 3).effectiveStrikes());
    }
}
