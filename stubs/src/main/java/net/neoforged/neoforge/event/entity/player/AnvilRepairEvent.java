// Stand-in for NeoForge's AnvilRepairEvent.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;

/**
 * This stub has no output or break chance, unlike NeoForge's event.
 */
public class AnvilRepairEvent extends Event {
    private final Player player;
    private final ItemStack left;
    private final ItemStack right;

    public AnvilRepairEvent(Player player, ItemStack left, ItemStack right) {
        this.player = player;
        this.left = left;
        this.right = right;
    }

    public Player getEntity() { return player; }

    public ItemStack getLeft() { return left; }

    public ItemStack getRight() { return right; }
}
