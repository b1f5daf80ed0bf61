package net.fabricmc.api;

/** Stand-in for the Fabric loader's common entrypoint type, not the real one. */
public interface ModInitializer {
    void onInitialize();
}
