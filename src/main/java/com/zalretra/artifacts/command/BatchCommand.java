/*
 * Registers /batch for sources with permission level 2. The rest of the line is split on '|', and
 * each trimmed non-empty piece is run in order through the server's command dispatcher as the
 * caller. The number of pieces run is reported and returned.
 */
package com.zalretra.artifacts.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

/**
 * /batch <commands> - выполнение нескольких команд через |
 * 
 * Пример:
 *   /batch effect give @p minecraft:strength 10 2 | effect give @p minecraft:speed 5 1
 *   
 * Каждая команда отделяется символом |
 */
public class BatchCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("batch")
            .requires(source -> source.hasPermission(2)) // OP level 2
            .then(Commands.argument("commands", StringArgumentType.greedyString())
                .executes(ctx -> {
                    String allCommands = StringArgumentType.getString(ctx, "commands");
                    // The pipe is escaped because split takes a regex; for "a | | b" the pieces
                    // are "a ", " " and " b", so two commands run.
                    String[] commands = allCommands.split("\\|"); // split по |
                    
                    CommandSourceStack source = ctx.getSource();
                    int executed = 0;
                    
                    for (String cmd : commands) {
                        cmd = cmd.trim();
                        if (!cmd.isEmpty()) {
                            source.getServer().getCommands()
                                .performPrefixedCommand(source, cmd);
                            // Counts pieces dispatched, not commands that succeeded, since the
                            // result of performPrefixedCommand is ignored.
                            executed++;
                        }
                    }
                    
                    // Copied into a final local so the message lambda can capture it.
                    final int count = executed;
                    source.sendSuccess(() -> 
                        Component.literal("Выполнено команд: " + count), true);
                    
                    return count;
                })
            )
        );
    }
}
