// Stand-in for Brigadier's RootCommandNode.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.*;
import java.util.*;

public class RootCommandNode<S> extends CommandNode<S> {
    public RootCommandNode() { super("", s -> true, null); }
    public boolean parse(StringReader reader, Map<String, Object> args) { return false; }
}
