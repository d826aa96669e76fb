package com.zalretra.artifacts.item;

import com.zalretra.artifacts.component.ModDataComponents;
import com.zalretra.artifacts.component.TrackerOfSoulsData;
import com.zalretra.artifacts.init.ModEntities;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * Right-clicking a creature binds the tracker to it; using a bound tracker sends it out to hover
 * over that creature until the projectile drops it back.
 */
public class TrackerOfSoulsItem extends Item {

    public TrackerOfSoulsItem() {
        // One per stack, so the shrink(1) in use always empties the hand.
        super(new Properties().rarity(Rarity.RARE).stacksTo(1));
    }

    /**
     * Binding again replaces any earlier target.
     */
    @Override
    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        // The name is kept for display only; the UUID finds the target
        stack.set(ModDataComponents.TRACKER_OF_SOULS_DATA.get(),
                new TrackerOfSoulsData(target.getUUID(), target.getName().getString()));
        return InteractionResult.sidedSuccess(player.level().isClientSide());
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // A stack that was never bound reads as EMPTY, which is not bound.
        TrackerOfSoulsData data = stack.getOrDefault(ModDataComponents.TRACKER_OF_SOULS_DATA.get(), TrackerOfSoulsData.EMPTY);
        // Unbound: nothing is spent and no projectile spawns.
        if (!data.bound()) return InteractionResultHolder.fail(stack);

        if (!level.isClientSide()) {
            TrackerOfSoulsProjectile projectile = new TrackerOfSoulsProjectile(ModEntities.TRACKER_OF_SOULS_PROJECTILE.get(), level);
            // Starts at the player's eye height.
            projectile.setPos(player.getX(), player.getEyeY(), player.getZ());
            // get() relies on a bound record always holding a UUID.
            projectile.setTargetUUID(data.targetUUID().get());
            // Set before the shrink below, which empties this same stack.
            projectile.setTrackerStack(stack);
            level.addFreshEntity(projectile);
        }

        // The tracker leaves the hand; the projectile drops it back when its lifetime ends
        stack.shrink(1);
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        // Null when the stack was never bound.
        TrackerOfSoulsData data = stack.get(ModDataComponents.TRACKER_OF_SOULS_DATA.get());
        if (data != null && data.bound()) {
            tooltip.add(Component.literal(data.targetName()));
        }
    }
}
