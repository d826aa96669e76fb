package com.zalretra.artifacts.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

/**
 * ChargedShieldData — Data Component для хранения данных зарядки щита.
 *
 * Хранится прямо в ItemStack.
 *
 * @param charged        Заряжен ли щит
 * @param level          Уровень зарядки
 * @param ticksRemaining Тики до сброса зарядки
 */
public record ChargedShieldData(boolean charged, int level, int ticksRemaining) {

    /**
     * Default state: uncharged, level 0, no ticks left. All three fields are required by CODEC, so
     * missing data fails decoding. Both codecs must list the fields in the record constructor's
     * order.
     */
    public static final ChargedShieldData EMPTY = new ChargedShieldData(false, 0, 0);

    // Codec для сохранения в мир (NBT)
    public static final Codec<ChargedShieldData> CODEC = RecordCodecBuilder.create(instance ->
        instance.group(
            Codec.BOOL.fieldOf("charged").forGetter(ChargedShieldData::charged),
            Codec.INT.fieldOf("level").forGetter(ChargedShieldData::level),
            Codec.INT.fieldOf("ticks_remaining").forGetter(ChargedShieldData::ticksRemaining)
        ).apply(instance, ChargedShieldData::new)
    );

    // StreamCodec для синхронизации клиент ↔ сервер
    public static final StreamCodec<ByteBuf, ChargedShieldData> STREAM_CODEC =
        StreamCodec.composite(
            ByteBufCodecs.BOOL,             ChargedShieldData::charged,
            ByteBufCodecs.INT,              ChargedShieldData::level,
            ByteBufCodecs.INT,              ChargedShieldData::ticksRemaining,
            ChargedShieldData::new
        );
}
