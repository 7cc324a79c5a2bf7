// Stand-in for Minecraft's game constants: the version of this stand-in game, a snapshot.
package net.minecraft;

public final class SharedConstants {
    private static final Version CURRENT_VERSION = new Version("26.1 Snapshot 1");

    private SharedConstants() {
    }

    public static Version getCurrentVersion() {
        return CURRENT_VERSION;
    }

    public record Version(String name) {
    }
}
