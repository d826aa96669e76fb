// Stand-in for Minecraft 1.21.1's LootItemCondition.
package net.minecraft.world.level.storage.loot.predicates;

import com.mojang.serialization.*;
import java.util.function.*;
import net.minecraft.world.level.storage.loot.*;

public interface LootItemCondition extends Predicate<LootContext> {
    /**
     * Knows only random_chance, unlike Minecraft's codec over every condition type.
     */
    Codec<LootItemCondition> DIRECT_CODEC = Codec.STRING.dispatch("condition", c -> "minecraft:random_chance",
            type -> type.equals("minecraft:random_chance") ? LootItemRandomChanceCondition.CODEC : null);

    interface Builder {
        LootItemCondition build();
    }
}
