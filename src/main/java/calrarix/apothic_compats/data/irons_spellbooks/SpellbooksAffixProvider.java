/*
 * Defines data-generated affixes that cast spells, apply mob effects through spells, or change
 * attributes, each written with mod-loaded conditions. generate only resolves the five Apotheosis
 * rarities and the ancient rarity, and fails with a NullPointerException if any of them is absent.
 * Each helper makes a builder, lets the caller's UnaryOperator change it in place, builds it, and
 * passes it to addConditionally. The id is <modName>/spell/, /spell_effect/ or /attribute/
 * followed by the path. Ancient variants insert ancient/ before the path and add an
 * ancientreforging condition. Modded variants add a condition for their modid, always placed after
 * irons_apothic.
 */
package calrarix.apothic_compats.data.irons_spellbooks;

import dev.muon.irons_apothic.affix.SpellEffectAffix;
import dev.muon.irons_apothic.affix.SpellTriggerAffix;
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

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.UnaryOperator;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.common.conditions.ModLoadedCondition;

import org.spongepowered.include.com.google.common.base.Preconditions;

public class SpellbooksAffixProvider extends AffixProvider {

    /**
     * Mod id listed first in every condition array built here.
     */
    String mod = "irons_apothic";

    /**
     * Passes the pack output and the pending registry lookup unchanged to AffixProvider.
     */
    public SpellbooksAffixProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        super(output, registries);
    }

    @Override
    public String getName() {
        // Name for this provider, different from the one ElementalAffixProvider returns.
        return "Iron's Spellbooks Affixes";
    }

    @Override
    public void generate() {
        // Fails early if any required rarity is not registered
        rarity("common");
        rarity("uncommon");
        rarity("rare");
        rarity("epic");
        rarity("mythic");
        // Resolved from the AncientReforging namespace. Separately, the ancient helpers below
        // require the ancientreforging mod at load time.
        ancientRarity("ancient");
    }

    /**
     * The spell and trigger are fixed by the builder's constructor, so config can only set the
     * rest, and its return value is ignored. Example: modName spells and path bolt give
     * spells/spell/bolt in the ApothicCompats namespace.
     */
    private void addSpellTriggerAffix(String modName, String path, AbstractSpell spell, SpellTriggerAffix.TriggerType trigger, UnaryOperator<SpellTriggerAffix.Builder> config) {
        SpellTriggerAffix.Builder builder = new SpellTriggerAffix.Builder(spell, trigger);
        config.apply(builder);
        this.addConditionally(ApothicCompats.loc(modName + "/spell/" + path), builder.build(), new ICondition[]{new ModLoadedCondition(mod)});
    }

    /**
     * Effect and target are fixed at construction. The entry is written to
     * <modName>/spell_effect/<path>, with irons_apothic as its only condition.
     */
    private void addSpellEffect(String modName, String path, Holder<MobEffect> effect, SpellEffectAffix.SpellTarget target, UnaryOperator<SpellEffectAffix.Builder> config) {
        SpellEffectAffix.Builder builder = new SpellEffectAffix.Builder(effect, target);
        config.apply(builder);
        this.addConditionally(ApothicCompats.loc(modName + "/spell_effect/" + path), builder.build(), new ICondition[]{new ModLoadedCondition(mod)});
    }

    /**
     * Same as addSpellEffect, plus a second condition on modid, so the effect entry loads only
     * when both mods are present.
     */
    private void addModdedSpellEffect(String modName, String path, String modid, Holder<MobEffect> effect, SpellEffectAffix.SpellTarget target, UnaryOperator<SpellEffectAffix.Builder> config) {
        SpellEffectAffix.Builder builder = new SpellEffectAffix.Builder(effect, target);
        config.apply(builder);
        this.addConditionally(ApothicCompats.loc(modName + "/spell_effect/" + path), builder.build(), new ICondition[]{new ModLoadedCondition(mod), new ModLoadedCondition(modid)});
    }

    /**
     * Attribute and operation are fixed at construction, and the entry is written to
     * <modName>/attribute/<path>.
     */
    private void addAttribute(String modName, String path, Holder<Attribute> attribute, AttributeModifier.Operation op, UnaryOperator<AttributeAffix.Builder> config) {
        AttributeAffix.Builder builder = new AttributeAffix.Builder(attribute, op);
        config.apply(builder);
        this.addConditionally(ApothicCompats.loc(modName + "/attribute/" + path), builder.build(), new ICondition[]{new ModLoadedCondition(mod)});
    }

    /**
     * Public, unlike the other helpers, so code outside this class can add attribute entries that
     * depend on another mod. The conditions are irons_apothic, then modid.
     */
    public void addModdedAttribute(String modName, String path, String modid, Holder<Attribute> attribute, AttributeModifier.Operation op, UnaryOperator<AttributeAffix.Builder> config) {
        AttributeAffix.Builder builder = new AttributeAffix.Builder(attribute, op);
        config.apply(builder);
        this.addConditionally(ApothicCompats.loc(modName + "/attribute/" + path), builder.build(), new ICondition[]{new ModLoadedCondition(mod), new ModLoadedCondition(modid)});
    }

    /**
     * Written to <modName>/spell/ancient/<path>; for example, spells and bolt give
     * spells/spell/ancient/bolt. The entry needs ancientreforging as well as irons_apothic.
     */
    private void addAncientSpellTriggerAffix(String modName, String path, AbstractSpell spell, SpellTriggerAffix.TriggerType trigger, UnaryOperator<SpellTriggerAffix.Builder> config) {
        SpellTriggerAffix.Builder builder = new SpellTriggerAffix.Builder(spell, trigger);
        config.apply(builder);
        this.addConditionally(ApothicCompats.loc(modName + "/spell/ancient/" + path), builder.build(), new ICondition[]{new ModLoadedCondition(mod), new ModLoadedCondition("ancientreforging")});
    }

    /**
     * Ancient effect entry under <modName>/spell_effect/ancient/<path>, requiring irons_apothic
     * and ancientreforging.
     */
    private void addAncientSpellEffect(String modName, String path, Holder<MobEffect> effect, SpellEffectAffix.SpellTarget target, UnaryOperator<SpellEffectAffix.Builder> config) {
        SpellEffectAffix.Builder builder = new SpellEffectAffix.Builder(effect, target);
        config.apply(builder);
        this.addConditionally(ApothicCompats.loc(modName + "/spell_effect/ancient/" + path), builder.build(), new ICondition[]{new ModLoadedCondition(mod), new ModLoadedCondition("ancientreforging")});
    }

    /**
     * Three conditions, in order: irons_apothic, modid, ancientreforging. All of them must hold
     * for the entry to load.
     */
    private void addModdedAncientSpellEffect(String modName, String path, String modid, Holder<MobEffect> effect, SpellEffectAffix.SpellTarget target, UnaryOperator<SpellEffectAffix.Builder> config) {
        SpellEffectAffix.Builder builder = new SpellEffectAffix.Builder(effect, target);
        config.apply(builder);
        this.addConditionally(ApothicCompats.loc(modName + "/spell_effect/ancient/" + path), builder.build(), new ICondition[]{new ModLoadedCondition(mod), new ModLoadedCondition(modid), new ModLoadedCondition("ancientreforging")});
    }

    /**
     * Ancient attribute entry under <modName>/attribute/ancient/<path>, requiring irons_apothic
     * and ancientreforging.
     */
    private void addAncientAttribute(String modName, String path, Holder<Attribute> attribute, AttributeModifier.Operation op, UnaryOperator<AttributeAffix.Builder> config) {
        AttributeAffix.Builder builder = new AttributeAffix.Builder(attribute, op);
        config.apply(builder);
        this.addConditionally(ApothicCompats.loc(modName + "/attribute/ancient/" + path), builder.build(), new ICondition[]{new ModLoadedCondition(mod), new ModLoadedCondition("ancientreforging")});
    }

    /**
     * Public counterpart of addModdedAttribute for the ancient tier. It writes under the ancient/
     * path and adds ancientreforging as a third condition.
     */
    public void addModdedAncientAttribute(String modName, String path, String modid, Holder<Attribute> attribute, AttributeModifier.Operation op, UnaryOperator<AttributeAffix.Builder> config) {
        AttributeAffix.Builder builder = new AttributeAffix.Builder(attribute, op);
        config.apply(builder);
        this.addConditionally(ApothicCompats.loc(modName + "/attribute/ancient/" + path), builder.build(), new ICondition[]{new ModLoadedCondition(mod), new ModLoadedCondition(modid), new ModLoadedCondition("ancientreforging")});
    }

    /**
     * Registry holder for an ApothicCompats id. For example, afx("spells/spell/bolt") names the
     * entry that addSpellTriggerAffix writes for modName spells and path bolt.
     */
    private static DynamicHolder<Affix> afx(String name) {
        return AffixRegistry.INSTANCE.holder(ApothicCompats.loc(name));
    }

    /**
     * Throws NullPointerException through checkNotNull when the named Apotheosis rarity is not
     * registered.
     */
    private static LootRarity rarity(String name) {
        return Preconditions.checkNotNull(RarityRegistry.INSTANCE.getValue(Apotheosis.loc(name)));
    }

    /**
     * Same check for a rarity in the AncientReforging namespace.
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
