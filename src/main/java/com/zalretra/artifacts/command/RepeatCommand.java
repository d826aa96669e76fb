/*
 * Registers /repeat for sources with permission level 2: it runs the rest of the line the given
 * number of times, one after another as the caller, then reports and returns that number.
 */
package com.zalretra.artifacts.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

/**
 * /repeat <count> <command> - повторяет команду N раз
 * 
 * Пример:
 *   /repeat 10 effect give @p minecraft:strength 10 2
 *   /repeat 5 damage @e[type=minecraft:zombie,limit=10] 2
 */
public class RepeatCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("repeat")
            .requires(source -> source.hasPermission(2)) // OP level 2
            .then(Commands.argument("count", IntegerArgumentType.integer(1, 100))
                .then(Commands.argument("command", StringArgumentType.greedyString())
                    .executes(ctx -> {
                        // Brigadier has already rejected any count outside 1..100 before this
                        // runs, which caps one call at 100 executions.
                        int count = IntegerArgumentType.getInteger(ctx, "count");
                        String command = StringArgumentType.getString(ctx, "command");
                        
                        // Выполняем команду N раз
                        CommandSourceStack source = ctx.getSource();
                        // The result of each run is ignored, so /repeat 3 with a failing command
                        // still runs it three times and reports 3.
                        for (int i = 0; i < count; i++) {
                            source.getServer().getCommands()
                                .performPrefixedCommand(source, command);
                        }
                        
                        // Passing true also announces the message to other operators and to the
                        // log.
                        source.sendSuccess(() -> 
                            Component.literal("Выполнено " + count + " раз: " + command), true);
                        
                        return count;
                    })
                )
            )
        );
    }
}
