// Stand-in for Minecraft's HolderLookup: the game's registries, handed to data providers.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {}
}
