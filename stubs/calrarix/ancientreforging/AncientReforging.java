// Stand-in for Ancient Reforging's main class: ids in its namespace.
package calrarix.ancientreforging;

import net.minecraft.resources.ResourceLocation;

public class AncientReforging {
    public static final String MODID = "ancientreforging";

    public static ResourceLocation loc(String path) {
        return ResourceLocation.fromNamespaceAndPath(MODID, path);
    }
}
