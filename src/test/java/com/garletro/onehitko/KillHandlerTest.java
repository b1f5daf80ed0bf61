/*
 * Checks the mod end to end on the stub server: the config is written, the mod is started, then
 * each test hurts fresh entities and reads health and death back. A plain 4-damage hit takes 20
 * health to 16, a cancelled strike leaves 20, and a kill leaves 0 and dead.
 */
package com.garletro.onehitko;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.scores.PlayerTeam;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The jobs, through the mod as the loader starts it; Fabric's events are global, so it starts once. */
class KillHandlerTest {

    @BeforeAll
    static void start() {
        // The config has to be on disk before onInitialize reads it: enabled, blocking not
        // counted, teams respected, two strikes to kill.
        new Config(true, false, true, 2).save(FabricLoader.getInstance().getConfigDir());
        new OneHitKOMod().onInitialize();
    }

    private static ServerPlayer player() {
        return new ServerPlayer(UUID.randomUUID());
    }

    private static LivingEntity hit(Entity attacker, LivingEntity victim) {
        victim.hurt(new DamageSource(attacker), 4.0F);
        return victim;
    }

    @Test
    void startReadsTheConfigAndCancelsTheFirstStrike() {
        LivingEntity bob = hit(player(), player());
        assertEquals(20.0F, bob.getHealth());
        assertFalse(bob.isDeadOrDying());
    }

    @Test
    void strikesFromTwoAttackersAddUpToAKill() {
        LivingEntity bob = hit(player(), player());
        // A different attacker lands the second strike, so strikes add up per victim; 4 damage
        // alone would leave 16, so 0 means the mod did the killing.
        hit(player(), bob);
        assertEquals(0.0F, bob.getHealth());
        assertTrue(bob.isDeadOrDying());
    }

    @Test
    void respawnAndRejoinStartAFreshCount() {
        ServerPlayer bob = player();
        hit(player(), bob);
        ServerPlayer respawned = new ServerPlayer(bob.getUUID());
        // Bob already took one strike, yet the respawned body and then a new body with his id each
        // survive a hit, so each event starts the count over.
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(bob, respawned, false);
        assertFalse(hit(player(), respawned).isDeadOrDying());
        ServerPlayerEvents.LEAVE.invoker().onLeave(respawned);
        assertFalse(hit(player(), new ServerPlayer(bob.getUUID())).isDeadOrDying());
    }

    @Test
    void hitsThatAreNoStrikeDealNormalDamage() {
        ServerPlayer alice = player();
        LivingEntity mob = new LivingEntity(UUID.randomUUID());
        ServerPlayer blocker = player();
        blocker.setBlocking(true);
        ServerPlayer mate = player();
        ServerPlayer loner = player();
        PlayerTeam team = new PlayerTeam();
        alice.setTeam(team);
        mate.setTeam(team);
        // A mob victim, a mob attacker, no attacker, a self-hit, a blocking victim and a teammate
        // are none of them strikes, so each takes the full 4 and ends at 16.
        for (LivingEntity victim : List.of(hit(alice, mob), hit(mob, player()), hit(null, player()),
                hit(loner, loner), hit(alice, blocker), hit(alice, mate))) {
            assertEquals(16.0F, victim.getHealth());
        }
        // Two players with no team are no teammates.
        assertEquals(20.0F, hit(player(), player()).getHealth());
    }
}
