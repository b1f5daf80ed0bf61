package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;

/** Stand-in for Minecraft's player, not the real one. */
public abstract class Player extends LivingEntity {
    protected Player(UUID uuid) {
        super(uuid);
    }
}
