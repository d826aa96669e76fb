package com.zalretra.artifacts.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

/**
 * Thrown like an ender pearl; the projectile brings back what it hits.
 */
public class LraepRedneItem extends Item {
    public LraepRedneItem() {
        // Stacks to 16, as ender pearls do.
        super(new Properties().rarity(Rarity.EPIC).stacksTo(16));
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // The projectile carries the thrown item and acts for its owner
        if (!level.isClientSide()) {
            // Spawned on the server only, which sends the entity to clients.
            LraepRedneProjectile projectile = new LraepRedneProjectile(level, player);
            projectile.setItem(stack);
            // Zero roll offset, speed 1.5 and spread 1.0, as an ender pearl throw uses.
            projectile.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 1.5F, 1.0F);
            level.addFreshEntity(projectile);
        }

        // Runs on both sides so the hand updates at once. Creative players keep the stack whole.
        stack.consume(1, player);
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }
}
