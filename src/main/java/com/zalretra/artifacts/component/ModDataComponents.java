package com.zalretra.artifacts.component;

import com.zalretra.artifacts.FENEKsArtifacts;

import java.util.function.Supplier;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * ModDataComponents — регистрация Data Components для артефакта.
 *
 * Data Components — это современная замена NBT для хранения
 * кастомных данных прямо в ItemStack.
 *
 * В отличие от NBT, Data Components:
 *   - типизированные (нет ошибок при get/set)
 *   - автоматически сохраняются/синхронизируются
 *   - поддерживают Codec сериализацию
 */
public class ModDataComponents {

    /**
     * Attached to the mod bus in the main constructor. The suppliers below only resolve after
     * registration. The charged shield type caches its encoded form, which relies on the record
     * being immutable. Tracker data is not cached.
     */
    public static final DeferredRegister<DataComponentType<?>> COMPONENTS =
        DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, FENEKsArtifacts.MODID);

    // Компонент зарядки щита
    public static final Supplier<DataComponentType<ChargedShieldData>> CHARGED_SHIELD =
        COMPONENTS.register("charged_shield", () ->
            DataComponentType.<ChargedShieldData>builder()
                .persistent(ChargedShieldData.CODEC)
                .networkSynchronized(ChargedShieldData.STREAM_CODEC)
                .cacheEncoding()
                .build()
        );

    // Компонент трекера душ — хранит данные привязки
    public static final Supplier<DataComponentType<TrackerOfSoulsData>> TRACKER_OF_SOULS_DATA =
        COMPONENTS.register("tracker_of_souls_data", () ->
            DataComponentType.<TrackerOfSoulsData>builder()
                .persistent(TrackerOfSoulsData.CODEC)
                .networkSynchronized(TrackerOfSoulsData.STREAM_CODEC)
                .build()
        );
}
