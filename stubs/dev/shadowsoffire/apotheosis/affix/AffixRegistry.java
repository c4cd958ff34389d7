// Stand-in for Apotheosis's AffixRegistry: hands out holders of affixes by id.
package dev.shadowsoffire.apotheosis.affix;

import dev.shadowsoffire.placebo.reload.DynamicHolder;

import net.minecraft.resources.ResourceLocation;

public class AffixRegistry {
    public static final AffixRegistry INSTANCE = new AffixRegistry();

    public DynamicHolder<Affix> holder(ResourceLocation id) {
        return new DynamicHolder<>(id);
    }
}
