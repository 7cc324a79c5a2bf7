// Stand-in for Fabric Loader's entry point type: the loader calls onInitialize() when the game starts.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
