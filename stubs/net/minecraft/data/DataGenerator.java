// Stand-in for Minecraft's DataGenerator: runs the providers added to it, in turn.
package net.minecraft.data;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final PackOutput packOutput;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(PackOutput packOutput) {
        this.packOutput = packOutput;
    }

    public PackOutput getPackOutput() {
        return packOutput;
    }

    /**
     * Duplicate provider names pass here, whereas Minecraft's DataGenerator throws on a duplicate
     * provider name.
     */
    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) {
            providers.add(provider);
        }
        return provider;
    }

    public void run() throws IOException {
        for (DataProvider provider : providers) {
            System.out.println(provider.getName());
            provider.run();
        }
    }
}
