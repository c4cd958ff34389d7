// Stand-in for Apotheosis's RarityRegistry: the rarities loaded from data, by id.
package dev.shadowsoffire.apotheosis.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class RarityRegistry {
    public static final RarityRegistry INSTANCE = new RarityRegistry();

    private final Map<ResourceLocation, LootRarity> values = new HashMap<>();

    /**
     * Replaces every rarity held, as a data reload does.
     */
    public void reload(Map<ResourceLocation, LootRarity> loaded) {
        values.clear();
        values.putAll(loaded);
    }

    public LootRarity getValue(ResourceLocation id) {
        return values.get(id);
    }
}
