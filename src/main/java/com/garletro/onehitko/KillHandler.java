package com.garletro.onehitko;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * Intercepts player-vs-player hits: each qualifying hit is cancelled and counted as a
 * strike, and the victim is killed once the configured number of strikes is reached.
 */
public final class KillHandler {

    /**
     * One tracker for the whole server, keyed by victim, so strikes from different attackers add
     * up.
     */
    private static final StrikeTracker TRACKER = new StrikeTracker();

    private KillHandler() {
    }

    /**
     * The given config is captured by the listener and used for every later hit.
     */
    public static void register(Config config) {
        // Qualifying hits never deal normal damage; they only add a strike and
        // kill the victim when enough strikes have landed.
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
            // Non-player victims take damage normally.
            if (!(entity instanceof ServerPlayer victim)) {
                return true;
            }
            // Null for damage with no source entity, which is not a Player and so never a strike.
            Entity attackerEntity = source.getEntity();
            boolean isStrike = KillDecision.isPlayerStrike(
                    attackerEntity instanceof Player,
                    true,
                    attackerEntity == entity,
                    victim.isBlocking(),
                    isSameTeam(attackerEntity, victim),
                    config);
            if (!isStrike) {
                return true;
            }
            // With effectiveStrikes 3, the first two hits are cancelled without damage and the
            // third kills.
            int strikes = TRACKER.recordStrike(victim.getUUID());
            if (strikes >= config.effectiveStrikes()) {
                TRACKER.clear(victim.getUUID());
                // Health is set to zero before die() so the victim is at zero health when the
                // death is processed.
                victim.setHealth(0.0F);
                victim.die(source);
            }
            // Cancel the hit either way.
            return false;
        });

        // A new body starts a fresh strike count.
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) ->
                TRACKER.clear(newPlayer.getUUID()));
        // A player who rejoins starts with no strikes.
        ServerPlayerEvents.LEAVE.register(player ->
                TRACKER.clear(player.getUUID()));
    }

    /** Same team only if the attacker is a player sharing the victim's non-null team. */
    private static boolean isSameTeam(Entity attacker, ServerPlayer victim) {
        if (!(attacker instanceof Player)) return false;
        var team = attacker.getTeam();
        // The null check keeps two players with no team from counting as teammates.
        return team != null && team == victim.getTeam();
    }
}
