package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.level.ServerPlayer;

/** Stand-in for Fabric API's player events, not the real one: AFTER_RESPAWN and LEAVE only. */
public final class ServerPlayerEvents {
    public static final Event<AfterRespawn> AFTER_RESPAWN = new Event<>(listeners -> (oldPlayer, newPlayer, alive) ->
            listeners.forEach(l -> l.afterRespawn(oldPlayer, newPlayer, alive)));
    public static final Event<Leave> LEAVE = new Event<>(listeners -> player ->
            listeners.forEach(l -> l.onLeave(player)));

    private ServerPlayerEvents() {
    }

    public interface AfterRespawn {
        /** The old and the new body; alive is false after a death. */
        void afterRespawn(ServerPlayer oldPlayer, ServerPlayer newPlayer, boolean alive);
    }

    public interface Leave {
        void onLeave(ServerPlayer player);
    }
}
