// Stand-in for Minecraft 1.21.1's LootItemConditionalFunction.
package net.minecraft.world.level.storage.loot.functions;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.predicates.*;

public abstract class LootItemConditionalFunction implements LootItemFunction {
    protected final List<LootItemCondition> predicates;

    protected LootItemConditionalFunction(List<LootItemCondition> predicates) {
        this.predicates = predicates;
    }

    protected abstract ItemStack run(ItemStack stack, LootContext context);

    @Override
    public final ItemStack apply(ItemStack stack, LootContext context) {
        return predicates.stream().allMatch(p -> p.test(context)) ? run(stack, context) : stack;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Builder<?> simpleBuilder(Function<List<LootItemCondition>, LootItemFunction> constructor) {
        return new Builder(constructor);
    }

    public static class Builder<T extends Builder<T>> implements LootItemFunction.Builder {
        private final Function<List<LootItemCondition>, LootItemFunction> constructor;

        Builder(Function<List<LootItemCondition>, LootItemFunction> constructor) {
            this.constructor = constructor;
        }

        /**
         * Always builds with no conditions, since this builder has no when(); in Minecraft,
         * conditions added through when() are passed in.
         */
        public LootItemFunction build() { return constructor.apply(List.of()); }
    }
}
