package net.minecraft.world.entity;

import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.world.damagesource.DamageSource;

/**
 * Stand-in for Minecraft's living entity, not the real one: health, blocking, death, and the host's
 * damage path, which asks ALLOW_DAMAGE as Fabric API hooks it into the game.
 */
public class LivingEntity extends Entity {
    private float health = 20.0F;
    private boolean blocking;
    private boolean dead;

    /** A living entity at full health; a plain one is a mob. */
    public LivingEntity(UUID uuid) {
        super(uuid);
    }

    /** Deals the damage unless this entity is dead or an ALLOW_DAMAGE listener cancels it. */
    public void hurt(DamageSource source, float amount) {
        if (dead || !ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)) {
            return;
        }
        setHealth(health - amount);
        if (health == 0.0F) {
            die(source);
        }
    }

    public float getHealth() {
        return health;
    }

    /** Sets health, never below zero. */
    public void setHealth(float health) {
        this.health = Math.max(0.0F, health);
    }

    public void die(DamageSource source) {
        dead = true;
    }

    public boolean isDeadOrDying() {
        return dead;
    }

    public boolean isBlocking() {
        return blocking;
    }

    public void setBlocking(boolean blocking) {
        this.blocking = blocking;
    }
}
