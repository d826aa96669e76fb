/*
 * Registers the Tracker of Souls projectile entity type under this mod's namespace. The type
 * becomes available through the supplier only after this register has been attached to the mod
 * event bus and registration has run.
 */
package com.zalretra.artifacts.init;

import com.zalretra.artifacts.FENEKsArtifacts;
import com.zalretra.artifacts.item.TrackerOfSoulsProjectile;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(Registries.ENTITY_TYPE, FENEKsArtifacts.MODID);

    /**
     * The hitbox is a quarter block on each side, clients track the entity within 4 chunks, and
     * position updates are sent every 20 ticks.
     */
    public static final Supplier<EntityType<TrackerOfSoulsProjectile>> TRACKER_OF_SOULS_PROJECTILE = ENTITIES.register("tracker_of_souls_projectile", () -> 
        EntityType.Builder.<TrackerOfSoulsProjectile>of(TrackerOfSoulsProjectile::new, MobCategory.MISC)
            .sized(0.25f, 0.25f)
            .clientTrackingRange(4)
            .updateInterval(20)
            .build("tracker_of_souls_projectile"));
}
