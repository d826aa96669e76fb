// Stand-in for Minecraft 1.21.1's dedicated server Main.
package net.minecraft.server;

import java.io.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.fml.*;

public class Main {
    public static void main(String[] args) throws Exception {
        MinecraftServer server = ModLoader.load(Dist.DEDICATED_SERVER);
        System.out.println("Done! Type a command, e.g. repeat 3 say hi");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), line.trim());
        }
    }
}
