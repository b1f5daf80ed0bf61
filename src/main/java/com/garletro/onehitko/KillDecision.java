package com.garletro.onehitko;

/**
 * The pure core of the mod: given the facts about a pending hit, does it count as a
 * player-vs-player strike under the current {@link Config}?
 *
 * <p>Kept free of every Minecraft type so the decision can be tested on its own.
 */
public final class KillDecision {

    /**
     * Static helpers only; never instantiated.
     */
    private KillDecision() {
    }

    /**
     * Whether a hit counts as a player-vs-player strike.
     *
     * @param attackerIsPlayer  the hit's source entity is a player
     * @param victimIsPlayer    the damaged entity is a player
     * @param attackerIsVictim  the attacker is the victim itself
     * @param blocked           the victim is blocking
     * @param sameTeam          the attacker and victim are on the same team
     * @param config            the current config
     */
    public static boolean isPlayerStrike(
            boolean attackerIsPlayer,
            boolean victimIsPlayer,
            boolean attackerIsVictim,
            boolean blocked,
            boolean sameTeam,
            Config config) {
        // Checks run in order and the first failing one decides, so a disabled config overrides
        // every other setting.
        if (!config.enabled()) return false;
        if (!victimIsPlayer) return false;      // attacking mobs/pets: normal vanilla behavior
        if (!attackerIsPlayer) return false;    // PvE
        if (attackerIsVictim) return false;     // self-inflicted, not a player-vs-player hit
        // With killOnBlocked set, a blocked hit still counts.
        if (blocked && !config.killOnBlocked()) return false; // blocking stays a real defense
        // respectTeams only matters once every earlier check has passed.
        if (sameTeam && config.respectTeams()) return false;  // teammates are spared
        return true;
    }
}
