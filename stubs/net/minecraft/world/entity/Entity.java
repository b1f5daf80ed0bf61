package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.scores.PlayerTeam;

/** Stand-in for Minecraft's entity, not the real one: an id and a team. */
public abstract class Entity {
    private final UUID uuid;
    private PlayerTeam team;

    protected Entity(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID getUUID() {
        return uuid;
    }

    /** This entity's team, or null for none. */
    public PlayerTeam getTeam() {
        return team;
    }

    public void setTeam(PlayerTeam team) {
        this.team = team;
    }
}
