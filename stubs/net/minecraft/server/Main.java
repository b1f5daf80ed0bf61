/*
 * Unlike Minecraft's dedicated server, this stub starts the mod's main entrypoints itself and
 * reads only its own test commands from standard input: join, spawn, team, block, hit, respawn and
 * leave, where "-" is a hit with no attacker and 4 the default damage; a failing line is printed
 * and skipped.
 */
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.scores.PlayerTeam;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for a dedicated server running the Fabric loader, not the real one: starts the main
 * entrypoint of fabric.mod.json, then runs the commands read from standard input, one a line.
 */
public final class Main {
    private static final Map<String, LivingEntity> ENTITIES = new HashMap<>();
    private static final Map<String, PlayerTeam> TEAMS = new HashMap<>();

    private Main() {
    }

    /** Loads the mod, then runs commands until the input ends. */
    public static void main(String[] args) throws Exception {
        var json = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), UTF_8);
        for (JsonElement entry : JsonParser.parseReader(json).getAsJsonObject()
                .getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(entry.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        var in = new BufferedReader(new InputStreamReader(System.in, UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                run(line.trim().split("\\s+"));
            } catch (RuntimeException e) {
                System.out.println(line + ": " + e);
            }
        }
    }

    private static void run(String[] w) {
        switch (w[0]) {
            case "" -> { }
            case "join" -> ENTITIES.put(w[1],
                    new ServerPlayer(UUID.nameUUIDFromBytes(("OfflinePlayer:" + w[1]).getBytes(UTF_8))));
            case "spawn" -> ENTITIES.put(w[1], new LivingEntity(UUID.randomUUID()));
            case "team" -> find(w[1]).setTeam(TEAMS.computeIfAbsent(w[2], team -> new PlayerTeam()));
            case "block" -> find(w[1]).setBlocking(!find(w[1]).isBlocking());
            case "hit" -> {
                LivingEntity victim = find(w[2]);
                victim.hurt(new DamageSource(w[1].equals("-") ? null : find(w[1])),
                        w.length > 3 ? Float.parseFloat(w[3]) : 4.0F);
                System.out.println(w[2] + " health=" + victim.getHealth() + " dead=" + victim.isDeadOrDying());
            }
            case "respawn" -> {
                ServerPlayer old = (ServerPlayer) find(w[1]);
                ServerPlayer fresh = new ServerPlayer(old.getUUID());
                fresh.setTeam(old.getTeam());
                ENTITIES.put(w[1], fresh);
                ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(old, fresh, false);
            }
            case "leave" -> {
                ServerPlayerEvents.LEAVE.invoker().onLeave((ServerPlayer) find(w[1]));
                ENTITIES.remove(w[1]);
            }
            default -> throw new IllegalArgumentException("unknown command");
        }
    }

    private static LivingEntity find(String name) {
        if (!ENTITIES.containsKey(name)) {
            throw new IllegalArgumentException("no one named " + name);
        }
        return ENTITIES.get(name);
    }
}
