/*
 * Creates a single-stack, always-glinting book whose durability counts its remaining uses, up to a
 * maximum of three. getUses and setUses convert between uses and damage, so callers can work in
 * uses.
 */
package com.zalretra.artifacts.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;

public class EnchantedGoldenBookItem extends Item {
    
    /**
     * Also serves as the item's maximum damage, so one point of damage equals one spent use.
     */
    public static final int MAX_USES = 3;
    
    public EnchantedGoldenBookItem() {
        // Item durability tracks the remaining uses
        super(new Properties().rarity(Rarity.EPIC).stacksTo(1).durability(MAX_USES));
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        return true; // Always has the enchantment glint
    }

    @Override
    public boolean isEnchantable(ItemStack stack) {
        return false; // Can't be enchanted further
    }

    /**
     * The durability bar appears as soon as at least one use has been spent.
     */
    @Override
    public boolean isDamaged(ItemStack stack) {
        return stack.getDamageValue() > 0;
    }

    @Override
    public int getBarColor(ItemStack stack) {
        return 0xFFD700; // Gold bar
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag advanced) {
    }
    
    // Utility method to get remaining uses
    public static int getUses(ItemStack stack) {
        // Remaining uses are maximum damage minus current damage. For example, damage 1 gives 3 -
        // 1 = 2 uses left.
        return stack.getMaxDamage() - stack.getDamageValue();
    }
    
    public static void setUses(ItemStack stack, int uses) {
        // Uses are clamped to the range 0 to max before being converted. setUses(stack, 5) stores
        // damage 0, and setUses(stack, -1) stores damage 3.
        stack.setDamageValue(stack.getMaxDamage() - Math.max(0, Math.min(uses, stack.getMaxDamage())));
    }
}
