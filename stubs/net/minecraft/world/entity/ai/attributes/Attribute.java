// Stand-in for Minecraft's Attribute, known here by its description id.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String descriptionId) {}
