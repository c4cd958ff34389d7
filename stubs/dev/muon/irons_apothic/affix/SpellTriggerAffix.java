// Stand-in for irons_apothic's SpellTriggerAffix: an affix that casts a spell on a trigger.
package dev.muon.irons_apothic.affix;

import dev.shadowsoffire.apotheosis.affix.Affix;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

/**
 * Only stores spell and trigger; unlike irons_apothic's affix, it never casts the spell.
 */
public class SpellTriggerAffix extends Affix {
    private final AbstractSpell spell;
    private final TriggerType trigger;

    SpellTriggerAffix(AbstractSpell spell, TriggerType trigger) {
        this.spell = spell;
        this.trigger = trigger;
    }

    public enum TriggerType {}

    public static class Builder {
        private final AbstractSpell spell;
        private final TriggerType trigger;

        public Builder(AbstractSpell spell, TriggerType trigger) {
            this.spell = spell;
            this.trigger = trigger;
        }

        public SpellTriggerAffix build() {
            return new SpellTriggerAffix(spell, trigger);
        }
    }
}
