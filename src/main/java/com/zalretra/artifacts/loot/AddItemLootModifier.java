/*
 * A global loot modifier that adds a copy of one configured item stack to the generated loot, with
 * a set probability, once its loot conditions pass. The codec reads the conditions, item and
 * chance fields and passes them straight to the constructor.
 */
package com.zalretra.artifacts.loot;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.util.ExtraCodecs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifier;

public class AddItemLootModifier extends LootModifier {

    private final ItemStack itemStack;
    /**
     * Decoded as a positive float, so zero and negative values are rejected when the data is read.
     */
    private final float chance;

    public AddItemLootModifier(LootItemCondition[] conditions, ItemStack itemStack, float chance) {
        super(conditions);
        this.itemStack = itemStack;
        this.chance    = chance;
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // nextFloat() is in [0, 1), so a chance of 0.25 adds the item about one time in four. Any
        // chance of 1 or more adds it every time.
        if (context.getRandom().nextFloat() < chance) {
            // A fresh copy per roll keeps the configured stack from being shared with, or changed
            // through, the loot list.
            generatedLoot.add(itemStack.copy());
        }
        // Returns the same list it was given, now possibly one entry longer.
        return generatedLoot;
    }

    @Override
    public MapCodec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }

    public static final MapCodec<AddItemLootModifier> CODEC = RecordCodecBuilder.mapCodec(inst -> inst.group(
            LootModifier.LOOT_CONDITIONS_CODEC.fieldOf("conditions").forGetter(m -> m.conditions),
            ItemStack.CODEC.fieldOf("item").forGetter(m -> m.itemStack),
            ExtraCodecs.POSITIVE_FLOAT.fieldOf("chance").forGetter(m -> m.chance)
    ).apply(inst, AddItemLootModifier::new));
}
