// Stand-in for irons_apothic's SpellEffectAffix: an affix that applies a mob effect when a spell lands.
package dev.muon.irons_apothic.affix;

import dev.shadowsoffire.apotheosis.affix.Affix;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;

/**
 * Only stores the effect and target; unlike irons_apothic's affix, it never applies the effect.
 */
public class SpellEffectAffix extends Affix {
    private final Holder<MobEffect> effect;
    private final SpellTarget target;

    SpellEffectAffix(Holder<MobEffect> effect, SpellTarget target) {
        this.effect = effect;
        this.target = target;
    }

    public enum SpellTarget {}

    public static class Builder {
        private final Holder<MobEffect> effect;
        private final SpellTarget target;

        public Builder(Holder<MobEffect> effect, SpellTarget target) {
            this.effect = effect;
            this.target = target;
        }

        public SpellEffectAffix build() {
            return new SpellEffectAffix(effect, target);
        }
    }
}
