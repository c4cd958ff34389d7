// Stand-in for irons_apothic's ManaCostAffix: an affix that changes spells' mana cost.
package dev.muon.irons_apothic.affix;

import dev.shadowsoffire.apotheosis.affix.Affix;

public class ManaCostAffix extends Affix {
    public static class Builder {
        public ManaCostAffix build() {
            return new ManaCostAffix();
        }
    }
}
