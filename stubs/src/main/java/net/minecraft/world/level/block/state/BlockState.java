// Stand-in for Minecraft 1.21.1's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.core.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.shapes.*;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block getBlock() { return block; }

    public boolean is(Block other) { return block == other; }

    public boolean is(TagKey<Block> tag) { return block.is(tag); }

    public boolean isAir() { return block == Blocks.AIR; }

    public float getDestroySpeed(Level level, BlockPos pos) { return block.hardness(); }

    /**
     * Only a full cube or an empty shape, unlike Minecraft's per-block shapes.
     */
    public VoxelShape getCollisionShape(Level level, BlockPos pos) {
        return block.hasCollision() ? VoxelShape.BLOCK : VoxelShape.EMPTY;
    }
}
