// Stand-in for Brigadier's LiteralCommandNode.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.*;
import java.util.*;
import java.util.function.*;

public class LiteralCommandNode<S> extends CommandNode<S> {
    public LiteralCommandNode(String literal, Predicate<S> requirement, Command<S> command) { super(literal, requirement, command); }

    public boolean parse(StringReader reader, Map<String, Object> args) {
        if (!(reader.getRemaining() + " ").startsWith(name + " ")) return false;
        reader.setCursor(reader.getCursor() + name.length());
        return true;
    }
}
