// Stand-in for Minecraft 1.21.1's EnchantmentHelper.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.*;

public final class EnchantmentHelper {
    public static ItemEnchantments getEnchantmentsForCrafting(ItemStack stack) {
        // An enchanted book's stored enchantments are ignored here, though Minecraft returns those
        // instead.
        return stack.getEnchantments();
    }
}
