// Stand-in for irons_apothic's SpellLevelAffix: an affix that raises spell levels.
package dev.muon.irons_apothic.affix;

import dev.shadowsoffire.apotheosis.affix.Affix;

public class SpellLevelAffix extends Affix {
    public static class Builder {
        public SpellLevelAffix build() {
            return new SpellLevelAffix();
        }
    }
}
