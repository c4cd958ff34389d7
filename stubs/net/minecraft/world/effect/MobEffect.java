// Stand-in for Minecraft's MobEffect, known here by its description id.
package net.minecraft.world.effect;

public record MobEffect(String descriptionId) {}
