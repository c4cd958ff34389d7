// Stand-in for Apotheosis's AttributeAffix: an affix that modifies an attribute.
package dev.shadowsoffire.apotheosis.affix;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

/**
 * Only stores the attribute and operation; unlike Apotheosis's affix, it adds no attribute
 * modifiers to items.
 */
public class AttributeAffix extends Affix {
    private final Holder<Attribute> attribute;
    private final AttributeModifier.Operation operation;

    AttributeAffix(Holder<Attribute> attribute, AttributeModifier.Operation operation) {
        this.attribute = attribute;
        this.operation = operation;
    }

    public static class Builder {
        private final Holder<Attribute> attribute;
        private final AttributeModifier.Operation operation;

        public Builder(Holder<Attribute> attribute, AttributeModifier.Operation operation) {
            this.attribute = attribute;
            this.operation = operation;
        }

        public AttributeAffix build() {
            return new AttributeAffix(attribute, operation);
        }
    }
}
