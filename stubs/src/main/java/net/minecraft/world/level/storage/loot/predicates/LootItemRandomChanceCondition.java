// Stand-in for Minecraft 1.21.1's LootItemRandomChanceCondition.
package net.minecraft.world.level.storage.loot.predicates;

import com.mojang.serialization.*;
import net.minecraft.world.level.storage.loot.*;

public record LootItemRandomChanceCondition(float probability) implements LootItemCondition {
    public static final MapCodec<LootItemRandomChanceCondition> CODEC = Codec.FLOAT.fieldOf("chance")
            .xmap(LootItemRandomChanceCondition::new, LootItemRandomChanceCondition::probability);

    public static LootItemCondition.Builder randomChance(float probability) {
        return () -> new LootItemRandomChanceCondition(probability);
    }

    @Override
    public boolean test(LootContext context) { return context.getRandom().nextFloat() < probability; }
}
