// Stand-in for Minecraft's DataProvider: one named generator of data files.
package net.minecraft.data;

import java.io.IOException;

public interface DataProvider {
    String getName();

    void run() throws IOException;
}
