/*
 * Loads the persisted config at startup and passes it to the kill handler, whose damage callback
 * keeps using that same instance for every later hit.
 */
package com.garletro.onehitko;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common entrypoint: loads the config and registers the kill handler.
 */
public final class OneHitKOMod implements ModInitializer {
    public static final String MOD_ID = "onehitko";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        // Missing or unreadable config files fall back to written defaults, so registration always
        // receives a non-null config.
        Config config = Config.load(FabricLoader.getInstance().getConfigDir());
        KillHandler.register(config);
        LOGGER.info("[{}] ready (enabled={}, killOnBlocked={}, respectTeams={})",
                MOD_ID, config.enabled(), config.killOnBlocked(), config.respectTeams());
    }
}
