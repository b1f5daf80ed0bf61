package com.garletro.onehitko;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Per-victim strike counts, keyed by the victim's {@link UUID}.
 * <p>
 * Each instance keeps its own map, so it can be constructed independently in tests.
 */
public final class StrikeTracker {

    /**
     * Holds only victims with at least one strike; clear() drops them so they start from zero
     * again.
     */
    private final Map<UUID, Integer> strikes = new HashMap<>();

    /** Records one strike, returning the victim's new strike count. */
    public int recordStrike(UUID victim) {
        // The first strike for a victim returns 1.
        int next = strikes.getOrDefault(victim, 0) + 1;
        strikes.put(victim, next);
        return next;
    }

    /** Strikes recorded so far for this victim (0 if none). */
    public int strikes(UUID victim) {
        return strikes.getOrDefault(victim, 0);
    }

    /** Forgets a victim's strikes. */
    public void clear(UUID victim) {
        strikes.remove(victim);
    }
}
