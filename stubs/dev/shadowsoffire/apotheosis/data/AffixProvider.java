// Stand-in for Apotheosis's AffixProvider: collects affixes in generate() and writes each as JSON
// to data/<namespace>/affixes/<path>.json, its conditions under "neoforge:conditions".
package dev.shadowsoffire.apotheosis.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import dev.shadowsoffire.apotheosis.affix.Affix;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.conditions.ICondition;

public abstract class AffixProvider implements DataProvider {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private final PackOutput output;
    private final Map<ResourceLocation, JsonObject> entries = new LinkedHashMap<>();

    public AffixProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        this.output = output;
    }

    public abstract void generate();

    protected void addConditionally(ResourceLocation id, Affix affix, ICondition... conditions) {
        JsonObject json = GSON.toJsonTree(affix).getAsJsonObject();
        // Gson writes each condition from its fields alone, so a ModLoadedCondition becomes just
        // {"modid": ...}, without the "type" key that NeoForge writes for it.
        json.add("neoforge:conditions", GSON.toJsonTree(conditions));
        entries.put(id, json);
    }

    @Override
    public void run() throws IOException {
        generate();
        for (Map.Entry<ResourceLocation, JsonObject> entry : entries.entrySet()) {
            ResourceLocation id = entry.getKey();
            Path file = output.getOutputFolder().resolve("data/" + id.namespace() + "/affixes/" + id.path() + ".json");
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(entry.getValue()));
        }
    }
}
