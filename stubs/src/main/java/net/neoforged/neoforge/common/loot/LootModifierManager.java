// Stand-in for NeoForge's LootModifierManager.
package net.neoforged.neoforge.common.loot;

import com.mojang.serialization.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.resources.*;
import net.neoforged.neoforge.registries.*;

public class LootModifierManager {
    public static final List<IGlobalLootModifier> MODIFIERS = new ArrayList<>();

    // Each data/neoforge/loot_modifiers/global_loot_modifiers.json lists modifier files by id
    @SuppressWarnings("unchecked")
    public static void load(List<Object> lists, Function<String, Object> readJson) {
        // The replace flag in each list is never read, so later lists only append, unlike
        // NeoForge, where replace true drops earlier entries.
        for (Object list : lists) {
            for (Object entry : (List<Object>) ((Map<String, Object>) list).get("entries")) {
                ResourceLocation id = ResourceLocation.parse((String) entry);
                Map<String, Object> json = (Map<String, Object>) readJson.apply("data/" + id.namespace() + "/loot_modifiers/" + id.path() + ".json");
                MapCodec<? extends IGlobalLootModifier> codec = NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS
                        .get(ResourceLocation.parse((String) json.get("type")));
                MODIFIERS.add(codec.codec().parse(JavaOps.INSTANCE, (Object) json).getOrThrow());
            }
        }
    }
}
