/*
 * Fabric mod entry point: on initialization it only writes a log message saying the mod and its
 * resources are loaded; MOD_ID holds the mod identifier.
 */
package net.fenmetix;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RLEMod implements ModInitializer {
    public static final String MOD_ID = "russian_language_extended";
    private static final Logger LOGGER = LoggerFactory.getLogger(RLEMod.class);

    @Override
    public void onInitialize() {
        LOGGER.info("Russian Language Extended загружен! Ресурсы должны быть активны.");
    }
}
