// Stand-in for Minecraft 1.21.1's player Inventory.
package net.minecraft.world.entity.player;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;

public class Inventory implements Container {
    public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
    public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
    public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
    public int selected;

    public int getContainerSize() { return 41; }

    private NonNullList<ItemStack> list(int slot) { return slot < 36 ? items : slot < 40 ? armor : offhand; }

    private int index(int slot) { return slot < 36 ? slot : slot < 40 ? slot - 36 : 0; }

    public ItemStack getItem(int slot) { return list(slot).get(index(slot)); }

    public void setItem(int slot, ItemStack stack) { list(slot).set(index(slot), stack); }

    // Puts the stack into the first empty main slot
    public boolean add(ItemStack stack) {
        // Free slots are found by identity with EMPTY. Stacks are never merged and no stack limit
        // applies, unlike Minecraft.
        int free = items.indexOf(ItemStack.EMPTY);
        if (free < 0) return false;
        items.set(free, stack.copy());
        stack.setCount(0);
        return true;
    }
}
