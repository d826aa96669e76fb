/*
 * Holds three deferred registers: items, entity types, and global loot modifier codecs.
 * Registration proceeds by ID here; each Supplier resolves only after its register has run during
 * startup, so calling get() earlier fails. The item classes and the thrown projectile's entity
 * type are bound together. LraepRedneProjectile reads both LRAEP_REDNE and LRAEP_REDNE_PROJECTILE
 * from here when it is constructed or rendered.
 */
package com.zalretra.artifacts.init;

import com.zalretra.artifacts.FENEKsArtifacts;
import com.zalretra.artifacts.item.DestructiveParasiteItem;
import com.zalretra.artifacts.item.EnchantedGoldenBookItem;
import com.zalretra.artifacts.item.GoldenBookItem;
import com.zalretra.artifacts.item.LraepRedneItem;
import com.zalretra.artifacts.item.LraepRedneProjectile;
import com.zalretra.artifacts.item.RuneOfRestorationItem;
import com.zalretra.artifacts.item.TrackerOfSoulsItem;
import com.zalretra.artifacts.loot.AddItemLootModifier;
import com.mojang.serialization.MapCodec;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ModItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(FENEKsArtifacts.MODID);
    /**
     * A second entity-type register, separate from the one in ModEntities, that holds only the
     * Lraep Redne projectile type.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(Registries.ENTITY_TYPE, FENEKsArtifacts.MODID);
    
    // Global Loot Modifiers
    public static final DeferredRegister<MapCodec<? extends IGlobalLootModifier>> LOOT_MODIFIERS =
            DeferredRegister.create(NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS, FENEKsArtifacts.MODID);

    /**
     * Binds the loot modifier type name "add_item" to AddItemLootModifier's codec, so loot
     * modifier JSON of that type decodes through it.
     */
    public static final Supplier<MapCodec<AddItemLootModifier>> ADD_ITEM = LOOT_MODIFIERS.register("add_item",
            () -> AddItemLootModifier.CODEC);

    public static final Supplier<Item> LRAEP_REDNE = ITEMS.register("lraep_redne", () -> new LraepRedneItem());

    /**
     * LraepRedneProjectile::new matches its (EntityType, Level) constructor, so the game can
     * create instances when spawning or loading. Updates are sent every 10 ticks, twice as often
     * as the Tracker of Souls projectile.
     */
    public static final Supplier<EntityType<LraepRedneProjectile>> LRAEP_REDNE_PROJECTILE = ENTITIES.register("lraep_redne_projectile", () -> 
        EntityType.Builder.<LraepRedneProjectile>of(LraepRedneProjectile::new, MobCategory.MISC)
            .sized(0.25f, 0.25f)
            .clientTrackingRange(4)
            .updateInterval(10)
            .build("lraep_redne_projectile"));

    /**
     * Plain items whose behaviour lives entirely in their own classes; the registry name is the ID
     * used in data files.
     */
    public static final Supplier<Item> GOLDEN_BOOK = ITEMS.register("golden_book", () -> new GoldenBookItem());
    public static final Supplier<Item> ENCHANTED_GOLDEN_BOOK = ITEMS.register("enchanted_golden_book", () -> new EnchantedGoldenBookItem());
    public static final Supplier<Item> RUNE_OF_RESTORATION = ITEMS.register("rune_of_restoration", () -> new RuneOfRestorationItem());
    public static final Supplier<Item> TRACKER_OF_SOULS = ITEMS.register("tracker_of_souls", () -> new TrackerOfSoulsItem());
    public static final Supplier<Item> DESTRUCTIVE_PARASITE = ITEMS.register("destructive_parasite", () -> new DestructiveParasiteItem());
}
