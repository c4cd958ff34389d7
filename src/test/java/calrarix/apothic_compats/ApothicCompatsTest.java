/*
 * Tests affix data generation in two ways: a whole data run through the stubbed game entry point,
 * and a SpellbooksAffixProvider fed by hand. Each test sets the shared RarityRegistry.INSTANCE
 * itself, because reload replaces whatever an earlier run left there.
 */
package calrarix.apothic_compats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import calrarix.ancientreforging.AncientReforging;
import calrarix.apothic_compats.data.irons_spellbooks.SpellbooksAffixProvider;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import dev.shadowsoffire.apotheosis.Apotheosis;
import dev.shadowsoffire.apotheosis.loot.LootRarity;
import dev.shadowsoffire.apotheosis.loot.RarityRegistry;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.Holder;
import net.minecraft.data.Main;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ApothicCompatsTest {

    /**
     * Rebuilds the rarity table from scratch with the five Apotheosis tiers, and adds
     * ancientreforging:ancient only when ancient is true.
     */
    private static void loadRarities(boolean ancient) {
        Map<ResourceLocation, LootRarity> rarities = new HashMap<>();
        for (String name : List.of("common", "uncommon", "rare", "epic", "mythic")) {
            rarities.put(Apotheosis.loc(name), new LootRarity());
        }
        if (ancient) {
            rarities.put(AncientReforging.loc("ancient"), new LootRarity());
        }
        RarityRegistry.INSTANCE.reload(rarities);
    }

    /**
     * Returns the modid of each entry in the file's "neoforge:conditions" array, in file order, so
     * the assertions also check condition order. An entry without "modid" fails with a
     * NullPointerException.
     */
    private static List<String> conditionModids(Path file) throws Exception {
        List<String> modids = new ArrayList<>();
        for (JsonElement condition : JsonParser.parseString(Files.readString(file)).getAsJsonObject().getAsJsonArray("neoforge:conditions")) {
            modids.add(condition.getAsJsonObject().get("modid").getAsString());
        }
        return modids;
    }

    @Test
    void dataRunChecksEveryRarity(@TempDir Path out) throws Exception {
        Main.main(new String[]{ApothicCompats.class.getName(), out.toString()});

        // Drops the ancient rarity and reruns without a reload, which must throw a
        // NullPointerException. Frame 1, the caller of the throwing frame, must be a method named
        // ancientRarity.
        loadRarities(false);
        NullPointerException e = assertThrows(NullPointerException.class, () -> Main.run(ApothicCompats.class.getName(), out));
        StackTraceElement check = e.getStackTrace()[1];
        assertEquals("ancientRarity", check.getMethodName());
    }

    @Test
    void moddedAttributesAreWrittenWithTheirConditions(@TempDir Path out) throws Exception {
        loadRarities(true);
        // The stub AffixProvider never reads the registries future, so a future completed with
        // null is enough here.
        SpellbooksAffixProvider provider = new SpellbooksAffixProvider(new PackOutput(out), CompletableFuture.completedFuture(null));
        Holder<Attribute> attribute = Holder.direct(new Attribute("attribute.othermod.spell_power"));
        provider.addModdedAttribute("irons_spellbooks", "spell_power", "othermod", attribute, AttributeModifier.Operation.ADD_VALUE, b -> b);
        provider.addModdedAncientAttribute("irons_spellbooks", "spell_power", "othermod", attribute, AttributeModifier.Operation.ADD_VALUE, b -> b);
        // run() calls generate() and then writes each collected entry, including the two added
        // above, under out/data/apothic_compats/affixes/.
        provider.run();

        Path affixes = out.resolve("data/" + ApothicCompats.MODID + "/affixes/irons_spellbooks/attribute");
        // The plain affix lists irons_apothic then othermod. The ancient variant is written to an
        // ancient/ subfolder and appends ancientreforging.
        assertEquals(List.of("irons_apothic", "othermod"), conditionModids(affixes.resolve("spell_power.json")));
        assertEquals(List.of("irons_apothic", "othermod", "ancientreforging"), conditionModids(affixes.resolve("ancient/spell_power.json")));
    }
}
