// Stand-in for Minecraft's AttributeModifier; only its operations are used.
package net.minecraft.world.entity.ai.attributes;

public class AttributeModifier {
    public enum Operation {
        ADD_VALUE
    }
}
