// Stand-in for Minecraft 1.21.1's MinecraftServer.
package net.minecraft.server;

import net.minecraft.commands.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.server.*;

public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel(Level.OVERWORLD, 0L);
    private final Commands commands = new Commands();

    public MinecraftServer() {
        NeoForge.EVENT_BUS.post(new ServerStartingEvent(this));
    }

    public ServerLevel overworld() { return overworld; }

    public Commands getCommands() { return commands; }

    // The console: permission level 4, feedback printed
    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(c -> System.out.println(c.getString()), this, 4, "Server");
    }
}
