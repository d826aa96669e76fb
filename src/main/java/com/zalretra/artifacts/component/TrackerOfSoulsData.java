/*
 * Records which target a Tracker of Souls is bound to: an optional UUID plus a display name, with
 * EMPTY as the unbound value. Both codecs store the UUID as its string form and parse it back with
 * UUID.fromString, which throws on malformed text. The saved form omits the UUID when it is absent
 * and reads a missing name as an empty string.
 */
package com.zalretra.artifacts.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

/**
 * Data Component для хранения данных привязки Трекера Душ.
 * 
 * @param targetUUID UUID привязанной жертвы (пусто = не привязан)
 * @param targetName Имя привязанной жертвы (для отображения)
 */
public record TrackerOfSoulsData(
    Optional<UUID> targetUUID,
    String targetName
) {
    public static final TrackerOfSoulsData EMPTY = new TrackerOfSoulsData(Optional.empty(), "");
    
    /**
     * Shortcut for a bound value; Optional.of throws NullPointerException when uuid is null.
     */
    public TrackerOfSoulsData(UUID uuid, String name) {
        this(Optional.of(uuid), name);
    }
    
    /**
     * Needs both parts: a UUID with the name "" counts as unbound, as does EMPTY.
     */
    public boolean bound() {
        return targetUUID.isPresent() && !targetName.isEmpty();
    }
    
    // Codec для NBT сохранения
    public static final Codec<TrackerOfSoulsData> CODEC = RecordCodecBuilder.create(instance ->
        instance.group(
            Codec.STRING.optionalFieldOf("target_uuid")
                .forGetter(d -> d.targetUUID.map(UUID::toString)),
            Codec.STRING.optionalFieldOf("target_name", "")
                .forGetter(TrackerOfSoulsData::targetName)
        ).apply(instance, (uuidStr, name) -> new TrackerOfSoulsData(
            uuidStr.map(UUID::fromString),
            name
        ))
    );
    
    // StreamCodec для сетевой синхронизации
    public static final StreamCodec<ByteBuf, TrackerOfSoulsData> STREAM_CODEC = 
        StreamCodec.composite(
            ByteBufCodecs.optional(ByteBufCodecs.STRING_UTF8),
            d -> d.targetUUID.map(UUID::toString),
            ByteBufCodecs.STRING_UTF8,
            TrackerOfSoulsData::targetName,
            (uuidStr, name) -> new TrackerOfSoulsData(uuidStr.map(UUID::fromString), name)
        );
}
