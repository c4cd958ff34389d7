// Stand-in for the game's data run (runData): loads the rarities as data loading would, starts the
// mod class named in args[0] on a mod event bus, and runs its data generators into the folder args[1].
package net.minecraft.data;

import calrarix.ancientreforging.AncientReforging;
import dev.shadowsoffire.apotheosis.Apotheosis;
import dev.shadowsoffire.apotheosis.loot.LootRarity;
import dev.shadowsoffire.apotheosis.loot.RarityRegistry;

import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.core.HolderLookup;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.data.event.GatherDataEvent;

public class Main {
    public static void main(String[] args) throws Exception {
        RarityRegistry.INSTANCE.reload(Stream.concat(Stream.of("common", "uncommon", "rare", "epic", "mythic").map(Apotheosis::loc), Stream.of(AncientReforging.loc("ancient")))
            .collect(Collectors.toMap(Function.identity(), id -> new LootRarity())));
        run(args[0], Path.of(args[1]));
    }

    public static void run(String modClass, Path output) throws Exception {
        IEventBus modEventBus = BusBuilder.builder().build();
        Class.forName(modClass).getConstructor(IEventBus.class).newInstance(modEventBus);
        DataGenerator generator = new DataGenerator(new PackOutput(output));
        modEventBus.post(new GatherDataEvent(generator, CompletableFuture.completedFuture(new HolderLookup.Provider() {}), true));
        generator.run();
    }
}
