// Stand-in for Minecraft 1.21.1's DoorBlock.
package net.minecraft.world.level.block;

import java.util.*;

public class DoorBlock extends Block {
    public DoorBlock(float hardness) {
        super(hardness, true, Set.of());
    }
}
