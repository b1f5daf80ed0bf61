package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

/** Stand-in for Minecraft's damage source, not the real one: who dealt the damage. */
public final class DamageSource {
    private final Entity entity;

    /** Null for damage with no source entity, such as a fall. */
    public DamageSource(Entity entity) {
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }
}
