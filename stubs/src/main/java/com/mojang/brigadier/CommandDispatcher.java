// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import com.mojang.brigadier.tree.*;
import java.util.*;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandSyntaxException unknown = new CommandSyntaxException("Unknown or incomplete command: " + input);
        StringReader reader = new StringReader(input);
        Map<String, Object> args = new HashMap<>();
        CommandNode<S> node = root;
        do {
            int start = reader.getCursor();
            CommandNode<S> next = null;
            CommandSyntaxException error = unknown;
            // The first child that parses wins, literals first; Brigadier instead parses every
            // relevant child and keeps the best result, and also follows redirects, which this
            // stub lacks.
            for (CommandNode<S> child : node.getChildren().stream().sorted(Comparator.comparing(c -> !(c instanceof LiteralCommandNode))).toList()) {
                reader.setCursor(start);
                try {
                    if (child.canUse(source) && child.parse(reader, args)) {
                        next = child;
                        break;
                    }
                } catch (CommandSyntaxException e) {
                    error = e;
                }
            }
            if (next == null) throw error;
            node = next;
        } while (reader.canRead() && reader.read() == ' ');
        if (node.getCommand() == null) throw unknown;
        return node.getCommand().run(new CommandContext<>(source, input, args));
    }
}
