package net.fabricmc.loader.api;

import java.nio.file.Path;

/** Stand-in for the Fabric loader, not the real one: only the config folder, as on a server. */
public interface FabricLoader {
    static FabricLoader getInstance() {
        return () -> Path.of("config");
    }

    /** {@code config} under the game folder, which is the working directory. */
    Path getConfigDir();
}
