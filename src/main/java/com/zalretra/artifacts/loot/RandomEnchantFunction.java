/*
 * A loot function that applies one enchantment, picked uniformly from the level's enchantment
 * registry, to the rolled stack at a uniformly random level. Loot pool definitions build it
 * through randomEnchant().
 */
package com.zalretra.artifacts.loot;

import java.util.List;
import java.util.Random;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemConditionalFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctionType;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class RandomEnchantFunction extends LootItemConditionalFunction {

    private static final Random RANDOM = new Random();

    protected RandomEnchantFunction(List<LootItemCondition> conditions) {
        super(conditions);
    }

    @Override
    protected ItemStack run(ItemStack stack, LootContext context) {
        // registryOrThrow throws if the level has no enchantment registry.
        Registry<Enchantment> registry = context.getLevel().registryAccess()
                .registryOrThrow(Registries.ENCHANTMENT);

        // Takes every registered enchantment, with no check against the item being enchanted.
        List<Enchantment> enchants = registry.stream().toList();
        // With an empty registry the stack is returned unchanged.
        if (enchants.isEmpty()) return stack;

        Enchantment enchant = enchants.get(RANDOM.nextInt(enchants.size()));
        // nextInt(max) gives 0 to max-1, so adding 1 gives 1 to max. For example, a max level of 3
        // gives 1, 2 or 3.
        int level = RANDOM.nextInt(enchant.getMaxLevel()) + 1;

        // stack.enchant takes a holder, so the registry entry is wrapped first.
        Holder<Enchantment> holder = registry.wrapAsHolder(enchant);
        // Changes the incoming stack in place, which is then returned.
        stack.enchant(holder, level);

        return stack;
    }

    @Override
    public LootItemFunctionType getType() {
        return null;
    }

    // Builder for use in loot pool functions
    public static LootItemConditionalFunction.Builder<?> randomEnchant() {
        // simpleBuilder passes the loot pool's collected conditions into the constructor.
        return LootItemConditionalFunction.simpleBuilder(RandomEnchantFunction::new);
    }
}
