/*
 * Checks that loading registers the mod's content: the mod container exists, each item is the same
 * object the item registry returns for its own key, and the named items, entity types, effect,
 * data components and loot modifier serializer are found under the mod's namespace as the same
 * objects their holders give.
 */
package com.zalretra.artifacts;

import static org.junit.jupiter.api.Assertions.*;

import com.zalretra.artifacts.component.ModDataComponents;
import com.zalretra.artifacts.effect.ModEffects;
import com.zalretra.artifacts.init.ModEntities;
import com.zalretra.artifacts.init.ModItems;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import org.junit.jupiter.api.Test;

class ModLoadTest {
    /**
     * Fails with the name as message when the registry returns null for it.
     */
    private static <T> T registered(Registry<T> registry, String name) {
        T value = registry.get(ResourceLocation.fromNamespaceAndPath(FENEKsArtifacts.MODID, name));
        assertNotNull(value, name);
        return value;
    }

    @Test
    void loadingRegistersTheModsContent() {
        assertNotNull(Game.SERVER);
        assertTrue(ModList.get().getModContainerById(FENEKsArtifacts.MODID).isPresent());
        // Reads each item's key back from the registry and looks it up again; the same instance
        // must return.
        List.of(ModItems.LRAEP_REDNE, ModItems.GOLDEN_BOOK, ModItems.ENCHANTED_GOLDEN_BOOK, ModItems.RUNE_OF_RESTORATION,
                ModItems.TRACKER_OF_SOULS, ModItems.DESTRUCTIVE_PARASITE).forEach(item ->
                assertSame(item.get(), BuiltInRegistries.ITEM.get(BuiltInRegistries.ITEM.getKey(item.get()))));
        assertSame(ModItems.LRAEP_REDNE.get(), registered(BuiltInRegistries.ITEM, "lraep_redne"));
        assertSame(ModItems.LRAEP_REDNE_PROJECTILE.get(), registered(BuiltInRegistries.ENTITY_TYPE, "lraep_redne_projectile"));
        assertSame(ModEntities.TRACKER_OF_SOULS_PROJECTILE.get(), registered(BuiltInRegistries.ENTITY_TYPE, "tracker_of_souls_projectile"));
        assertSame(ModEffects.ELECTRICAL_DISORIENTATION.get(), registered(BuiltInRegistries.MOB_EFFECT, "electrical_disorientation"));
        assertSame(ModDataComponents.CHARGED_SHIELD.get(), registered(BuiltInRegistries.DATA_COMPONENT_TYPE, "charged_shield"));
        assertSame(ModDataComponents.TRACKER_OF_SOULS_DATA.get(), registered(BuiltInRegistries.DATA_COMPONENT_TYPE, "tracker_of_souls_data"));
        assertSame(ModItems.ADD_ITEM.get(), registered(NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "add_item"));
        // Throws if lightning_rod is not registered; its maximum level must be 3.
        assertEquals(3, Game.enchantment("lightning_rod").value().getMaxLevel());
    }
}
