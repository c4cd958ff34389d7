// Stand-in for Placebo's DynamicHolder: a reference, by id, to a value of a reloadable registry.
package dev.shadowsoffire.placebo.reload;

import net.minecraft.resources.ResourceLocation;

public record DynamicHolder<T>(ResourceLocation id) {}
