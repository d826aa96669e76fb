// Stand-in for Minecraft 1.21.1's LootItem.
package net.minecraft.world.level.storage.loot.entries;

import java.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.functions.*;

public record LootItem(Item item, int weight, List<LootItemFunction> functions) {
    public static Builder lootTableItem(Item item) { return new Builder(item); }

    public ItemStack create(LootContext context) {
        ItemStack stack = new ItemStack(item);
        for (LootItemFunction function : functions) stack = function.apply(stack, context);
        return stack;
    }

    public static class Builder {
        private final Item item;
        private int weight = 1;
        private final List<LootItemFunction> functions = new ArrayList<>();

        Builder(Item item) {
            this.item = item;
        }

        public Builder setWeight(int weight) {
            this.weight = weight;
            return this;
        }

        public Builder apply(LootItemFunction.Builder function) {
            functions.add(function.build());
            return this;
        }

        public LootItem build() { return new LootItem(item, weight, functions); }
    }
}
