// Stand-in for Minecraft 1.21.1's LootPool.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.entries.*;
import net.minecraft.world.level.storage.loot.predicates.*;

public class LootPool {
    private final List<LootItem> entries;
    private final List<LootItemCondition> conditions;

    private LootPool(List<LootItem> entries, List<LootItemCondition> conditions) {
        this.entries = entries;
        this.conditions = conditions;
    }

    public static Builder lootPool() { return new Builder(); }

    void addRandomItems(List<ItemStack> loot, LootContext context) {
        if (!conditions.stream().allMatch(c -> c.test(context))) return;
        // Always one roll, while a Minecraft pool rolls as many times as its rolls setting gives.
        int roll = context.getRandom().nextInt(entries.stream().mapToInt(LootItem::weight).sum());
        for (LootItem entry : entries) {
            roll -= entry.weight();
            if (roll < 0) {
                loot.add(entry.create(context));
                return;
            }
        }
    }

    public static class Builder {
        private final List<LootItem> entries = new ArrayList<>();
        private final List<LootItemCondition> conditions = new ArrayList<>();

        public Builder add(LootItem.Builder entry) {
            entries.add(entry.build());
            return this;
        }

        public Builder when(LootItemCondition.Builder condition) {
            conditions.add(condition.build());
            return this;
        }

        public LootPool build() { return new LootPool(entries, conditions); }
    }
}
