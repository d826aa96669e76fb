// Stand-in for Minecraft 1.21.1's BuiltInRegistries.
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

public final class BuiltInRegistries {
    public static final Registry<Block> BLOCK = RegistryAccess.INSTANCE.registryOrThrow(Registries.BLOCK);
    public static final Registry<Item> ITEM = RegistryAccess.INSTANCE.registryOrThrow(Registries.ITEM);
    public static final Registry<EntityType<?>> ENTITY_TYPE = RegistryAccess.INSTANCE.registryOrThrow(Registries.ENTITY_TYPE);
    public static final Registry<MobEffect> MOB_EFFECT = RegistryAccess.INSTANCE.registryOrThrow(Registries.MOB_EFFECT);
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = RegistryAccess.INSTANCE.registryOrThrow(Registries.DATA_COMPONENT_TYPE);
}
