package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.world.entity.player.Player;

/** Stand-in for Minecraft's server-side player, not the real one. */
public class ServerPlayer extends Player {
    public ServerPlayer(UUID uuid) {
        super(uuid);
    }
}
