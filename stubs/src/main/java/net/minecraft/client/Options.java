// Stand-in for Minecraft's game settings; screens only hand it on.
package net.minecraft.client;

public class Options {
}
