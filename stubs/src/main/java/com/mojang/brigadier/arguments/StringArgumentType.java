// Stand-in for Brigadier's StringArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.*;
import com.mojang.brigadier.context.*;

public class StringArgumentType {
    public static String getString(CommandContext<?> context, String name) { return context.getArgument(name, String.class); }

    public static ArgumentType<String> greedyString() {
        return reader -> {
            String rest = reader.getRemaining();
            reader.setCursor(reader.getString().length());
            return rest;
        };
    }
}
