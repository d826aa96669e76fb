// Stand-in for Minecraft 1.21.1's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.block.state.*;

public abstract class BlockEntity {
    /**
     * Position and state are dropped, unlike Minecraft's block entity, which keeps both.
     */
    protected BlockEntity(BlockPos pos, BlockState state) {
    }

    protected abstract void saveAdditional(CompoundTag tag, HolderLookup.Provider registries);

    protected abstract void loadAdditional(CompoundTag tag, HolderLookup.Provider registries);

    public final CompoundTag saveWithoutMetadata(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag();
        saveAdditional(tag, registries);
        return tag;
    }

    public final void loadWithComponents(CompoundTag tag, HolderLookup.Provider registries) {
        loadAdditional(tag, registries);
    }
}
