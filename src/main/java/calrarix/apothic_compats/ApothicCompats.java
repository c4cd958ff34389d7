/*
 * Registers gatherData on the mod event bus when the mod is constructed. When a data run posts
 * GatherDataEvent, gatherData adds two affix providers to the event's generator, the elemental one
 * and the spellbooks one, and both share one pack output and registry lookup. loc builds ids in
 * this mod's namespace.
 */
package calrarix.apothic_compats;

import calrarix.apothic_compats.data.irons_spellbooks.ElementalAffixProvider;
import calrarix.apothic_compats.data.irons_spellbooks.SpellbooksAffixProvider;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.data.event.GatherDataEvent;

/**
 * The mod's main class. It adds the affix data generators to the data run.
 */
@Mod(ApothicCompats.MODID)
public class ApothicCompats {
    public static final String MODID = "apothic_compats";

    public ApothicCompats(IEventBus modEventBus) {
        modEventBus.addListener(this::gatherData);
    }

    public static ResourceLocation loc(String path) {
        return ResourceLocation.fromNamespaceAndPath(MODID, path);
    }

    private void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput output = generator.getPackOutput();
        // When includeServer() is false, both providers are still constructed but not queued, so
        // the data run writes no affix files.
        generator.addProvider(event.includeServer(), new ElementalAffixProvider(output, event.getLookupProvider()));
        generator.addProvider(event.includeServer(), new SpellbooksAffixProvider(output, event.getLookupProvider()));
    }
}
