// Stand-in for Minecraft 1.21.1's CommandSourceStack.
package net.minecraft.commands;

import java.util.function.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;

public class CommandSourceStack {
    private final Consumer<Component> output;
    private final MinecraftServer server;
    private final int permissionLevel;
    private final String textName;

    public CommandSourceStack(Consumer<Component> output, MinecraftServer server, int permissionLevel, String textName) {
        this.output = output;
        this.server = server;
        this.permissionLevel = permissionLevel;
        this.textName = textName;
    }

    public CommandSourceStack withPermission(int level) { return new CommandSourceStack(output, server, level, textName); }

    public boolean hasPermission(int level) { return permissionLevel >= level; }

    public MinecraftServer getServer() { return server; }

    public String getTextName() { return textName; }

    /**
     * broadcastToAdmins is ignored; Minecraft can also send the message to operators and the
     * server log.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) { output.accept(message.get()); }

    public void sendFailure(Component message) { output.accept(message); }
}
