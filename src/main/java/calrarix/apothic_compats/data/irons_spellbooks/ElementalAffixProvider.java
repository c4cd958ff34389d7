/*
 * Defines data-generated affixes tied to spell schools, each written with load conditions so that
 * it applies only when the needed mods are present. generate resolves the five Apotheosis rarities
 * and the ancient rarity. A NullPointerException from checkNotNull stops generation if any of them
 * is missing. Every add helper follows one path: make a builder, let the caller's UnaryOperator
 * change it in place, build it, and pass it to addConditionally. The id is
 * elemental/<school>/<name> in the ApothicCompats namespace, with ancient/ inserted after
 * elemental for the ancient variants. Overloads that take a modid require that mod as well as
 * irons_apothic.
 */
package calrarix.apothic_compats.data.irons_spellbooks;

import dev.muon.irons_apothic.affix.ManaCostAffix;
import dev.muon.irons_apothic.affix.SpellLevelAffix;
import dev.shadowsoffire.apotheosis.Apotheosis;
import dev.shadowsoffire.apotheosis.affix.Affix;
import dev.shadowsoffire.apotheosis.affix.AffixRegistry;
import dev.shadowsoffire.apotheosis.affix.AttributeAffix;
import dev.shadowsoffire.apotheosis.data.AffixProvider;
import dev.shadowsoffire.apotheosis.loot.LootRarity;
import dev.shadowsoffire.apotheosis.loot.RarityRegistry;
import dev.shadowsoffire.apotheosis.util.ApothMiscUtil;
import dev.shadowsoffire.placebo.reload.DynamicHolder;

import calrarix.ancientreforging.AncientReforging;
import calrarix.apothic_compats.ApothicCompats;

import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.UnaryOperator;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.common.conditions.ModLoadedCondition;

import org.spongepowered.include.com.google.common.base.Preconditions;

public class ElementalAffixProvider extends AffixProvider {
    /**
     * Mod id that every helper puts in a ModLoadedCondition; in the modid overloads it comes
     * second, after the extra mod.
     */
    String mod = "irons_apothic";

    /**
     * Hands the pack output and the pending registry lookup straight to AffixProvider.
     */
    public ElementalAffixProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        super(output, registries);
    }

    @Override
    public String getName() {
        // Label for this provider, different from the one SpellbooksAffixProvider returns.
        return "Iron's Spellbooks Elemental Affixes";
    }

    @Override
    public void generate() {
        // Fails early if any required rarity is not registered
        rarity("common");
        rarity("uncommon");
        rarity("rare");
        rarity("epic");
        rarity("mythic");
        // This rarity is looked up in the AncientReforging namespace rather than Apotheosis. The
        // values returned here are discarded, so only the null check matters.
        ancientRarity("ancient");
    }

    /**
     * The value that config.apply returns is ignored, so config must change the builder it
     * receives rather than return a new one. Example: school fire and name power give the id
     * elemental/fire/power, which loads only with irons_apothic.
     */
    private void addElementalAttribute(String school, String name, Holder<Attribute> attribute, AttributeModifier.Operation op, UnaryOperator<AttributeAffix.Builder> config) {
        AttributeAffix.Builder builder = new AttributeAffix.Builder(attribute, op);
        config.apply(builder);
        this.addConditionally(ApothicCompats.loc("elemental/" + school + "/" + name), builder.build(), new ICondition[]{new ModLoadedCondition(mod)});
    }

    /**
     * Works like the overload above, but the entry carries two conditions, the given modid and
     * then irons_apothic, and needs both mods loaded.
     */
    private void addElementalAttribute(String school, String name, String modid, Holder<Attribute> attribute, AttributeModifier.Operation op, UnaryOperator<AttributeAffix.Builder> config) {
        AttributeAffix.Builder builder = new AttributeAffix.Builder(attribute, op);
        config.apply(builder);
        this.addConditionally(ApothicCompats.loc("elemental/" + school + "/" + name), builder.build(), new ICondition[]{new ModLoadedCondition(modid), new ModLoadedCondition(this.mod)});
    }

    /**
     * Ancient variant: school fire and name power give elemental/ancient/fire/power. Its only
     * condition is irons_apothic.
     */
    private void addAncientElementalAttribute(String school, String name, Holder<Attribute> attribute, AttributeModifier.Operation op, UnaryOperator<AttributeAffix.Builder> config) {
        AttributeAffix.Builder builder = new AttributeAffix.Builder(attribute, op);
        config.apply(builder);
        this.addConditionally(ApothicCompats.loc("elemental/ancient/" + school + "/" + name), builder.build(), new ICondition[]{new ModLoadedCondition(mod)});
    }

    /**
     * Ancient variant that also requires modid, listed before irons_apothic in the condition
     * array.
     */
    private void addAncientElementalAttribute(String school, String name, String modid, Holder<Attribute> attribute, AttributeModifier.Operation op, UnaryOperator<AttributeAffix.Builder> config) {
        AttributeAffix.Builder builder = new AttributeAffix.Builder(attribute, op);
        config.apply(builder);
        this.addConditionally(ApothicCompats.loc("elemental/ancient/" + school + "/" + name), builder.build(), new ICondition[]{new ModLoadedCondition(modid), new ModLoadedCondition(this.mod)});
    }

    /**
     * Builds a SpellLevelAffix from an empty builder, so everything about it comes from config,
     * which again must change the builder in place.
     */
    private void addSpellLevel(String school, String name, UnaryOperator<SpellLevelAffix.Builder> config) {
        SpellLevelAffix.Builder builder = new SpellLevelAffix.Builder();
        config.apply(builder);
        this.addConditionally(ApothicCompats.loc("elemental/" + school + "/" + name), builder.build(), new ICondition[]{new ModLoadedCondition(mod)});
    }

    /**
     * Spell level entry that needs both modid and irons_apothic loaded.
     */
    private void addSpellLevel(String school, String name, String modid, UnaryOperator<SpellLevelAffix.Builder> config) {
        SpellLevelAffix.Builder builder = new SpellLevelAffix.Builder();
        config.apply(builder);
        this.addConditionally(ApothicCompats.loc("elemental/" + school + "/" + name), builder.build(), new ICondition[]{new ModLoadedCondition(modid), new ModLoadedCondition(this.mod)});
    }

    /**
     * Ancient spell level entry, written under elemental/ancient/<school>/<name>.
     */
    private void addAncientSpellLevel(String school, String name, UnaryOperator<SpellLevelAffix.Builder> config) {
        SpellLevelAffix.Builder builder = new SpellLevelAffix.Builder();
        config.apply(builder);
        this.addConditionally(ApothicCompats.loc("elemental/ancient/" + school + "/" + name), builder.build(), new ICondition[]{new ModLoadedCondition(mod)});
    }

    /**
     * Ancient spell level entry that also needs modid.
     */
    private void addAncientSpellLevel(String school, String name, String modid, UnaryOperator<SpellLevelAffix.Builder> config) {
        SpellLevelAffix.Builder builder = new SpellLevelAffix.Builder();
        config.apply(builder);
        this.addConditionally(ApothicCompats.loc("elemental/ancient/" + school + "/" + name), builder.build(), new ICondition[]{new ModLoadedCondition(modid), new ModLoadedCondition(this.mod)});
    }

    /**
     * Mana cost entry built from an empty builder that config changes in place. The attribute,
     * spell level and mana cost helpers share the elemental/<school>/<name> scheme, so giving two
     * of them the same school and name yields the same id.
     */
    private void addManaCost(String school, String name, UnaryOperator<ManaCostAffix.Builder> config) {
        ManaCostAffix.Builder builder = new ManaCostAffix.Builder();
        config.apply(builder);
        this.addConditionally(ApothicCompats.loc("elemental/" + school + "/" + name), builder.build(), new ICondition[]{new ModLoadedCondition(mod)});
    }

    /**
     * Mana cost entry that requires modid and irons_apothic.
     */
    private void addManaCost(String school, String name, String modid, UnaryOperator<ManaCostAffix.Builder> config) {
        ManaCostAffix.Builder builder = new ManaCostAffix.Builder();
        config.apply(builder);
        this.addConditionally(ApothicCompats.loc("elemental/" + school + "/" + name), builder.build(), new ICondition[]{new ModLoadedCondition(modid), new ModLoadedCondition(this.mod)});
    }

    /**
     * Ancient mana cost entry under elemental/ancient/<school>/<name>.
     */
    private void addAncientManaCost(String school, String name, UnaryOperator<ManaCostAffix.Builder> config) {
        ManaCostAffix.Builder builder = new ManaCostAffix.Builder();
        config.apply(builder);
        this.addConditionally(ApothicCompats.loc("elemental/ancient/" + school + "/" + name), builder.build(), new ICondition[]{new ModLoadedCondition(mod)});
    }

    /**
     * Ancient mana cost entry that also needs modid.
     */
    private void addAncientManaCost(String school, String name, String modid, UnaryOperator<ManaCostAffix.Builder> config) {
        ManaCostAffix.Builder builder = new ManaCostAffix.Builder();
        config.apply(builder);
        this.addConditionally(ApothicCompats.loc("elemental/ancient/" + school + "/" + name), builder.build(), new ICondition[]{new ModLoadedCondition(modid), new ModLoadedCondition(this.mod)});
    }

    /**
     * Returns the AffixRegistry holder for an ApothicCompats id. For example,
     * afx("elemental/fire/power") names the entry that the attribute helper writes for school fire
     * and name power.
     */
    private static DynamicHolder<Affix> afx(String name) {
        return AffixRegistry.INSTANCE.holder(ApothicCompats.loc(name));
    }

    /**
     * Looks up an Apotheosis rarity by name. checkNotNull throws NullPointerException when the
     * registry returns null, which is how generate fails early.
     */
    private static LootRarity rarity(String name) {
        return Preconditions.checkNotNull(RarityRegistry.INSTANCE.getValue(Apotheosis.loc(name)));
    }

    /**
     * Same check against the AncientReforging namespace.
     */
    private static LootRarity ancientRarity(String name) {
        return Preconditions.checkNotNull(RarityRegistry.INSTANCE.getValue(AncientReforging.loc(name)));
    }

    /**
     * Varargs pass-through to ApothMiscUtil.linkedSet.
     */
    private static Set<LootRarity> linkedSet(LootRarity... rarities) {
        return ApothMiscUtil.linkedSet(rarities);
    }

}
