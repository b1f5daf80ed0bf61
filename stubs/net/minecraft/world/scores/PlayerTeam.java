package net.minecraft.world.scores;

/** Stand-in for Minecraft's team, not the real one: one object a team, compared by identity. */
public final class PlayerTeam {
}
