// Stand-in for Apotheosis's main class: ids in its namespace.
package dev.shadowsoffire.apotheosis;

import net.minecraft.resources.ResourceLocation;

public class Apotheosis {
    public static final String MODID = "apotheosis";

    public static ResourceLocation loc(String path) {
        return ResourceLocation.fromNamespaceAndPath(MODID, path);
    }
}
