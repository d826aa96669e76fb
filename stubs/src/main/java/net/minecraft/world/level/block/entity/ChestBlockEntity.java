// Stand-in for Minecraft 1.21.1's ChestBlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.*;

public class ChestBlockEntity extends BlockEntity implements Container {
    private final NonNullList<ItemStack> items = NonNullList.withSize(27, ItemStack.EMPTY);

    public ChestBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }

    public int getContainerSize() { return items.size(); }

    public ItemStack getItem(int slot) { return items.get(slot); }

    public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        for (int i = 0; i < items.size(); i++) {
            // Slots are saved under keys Slot0 to Slot26, not in the Items list Minecraft writes.
            if (!items.get(i).isEmpty()) tag.put("Slot" + i, items.get(i).save(registries));
        }
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        for (int i = 0; i < items.size(); i++) {
            items.set(i, tag.contains("Slot" + i) ? ItemStack.parseOptional(registries, tag.getCompound("Slot" + i)) : ItemStack.EMPTY);
        }
    }
}
