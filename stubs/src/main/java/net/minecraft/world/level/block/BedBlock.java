// Stand-in for Minecraft 1.21.1's BedBlock.
package net.minecraft.world.level.block;

import java.util.*;

public class BedBlock extends Block {
    public BedBlock(float hardness) {
        super(hardness, true, Set.of());
    }
}
