// Stand-in for Minecraft's ByteBufCodecs.
package net.minecraft.network.codec;

import io.netty.buffer.*;
import java.util.*;
import java.util.function.*;
import static java.nio.charset.StandardCharsets.UTF_8;

public class ByteBufCodecs {
    public static final StreamCodec<ByteBuf, Boolean> BOOL = of(ByteBuf::readBoolean, ByteBuf::writeBoolean);
    public static final StreamCodec<ByteBuf, Integer> INT = of(ByteBuf::readInt, ByteBuf::writeInt);
    /**
     * Prefixes the bytes with a 4-byte int length; Minecraft writes a VarInt length and enforces a
     * maximum.
     */
    public static final StreamCodec<ByteBuf, String> STRING_UTF8 = of(b -> b.readCharSequence(b.readInt(), UTF_8).toString(), (b, s) -> {
        byte[] bytes = s.getBytes(UTF_8);
        b.writeInt(bytes.length).writeBytes(bytes);
    });

    public static <B extends ByteBuf, V> StreamCodec<B, Optional<V>> optional(StreamCodec<B, V> codec) {
        return of(b -> b.readBoolean() ? Optional.of(codec.decode(b)) : Optional.empty(), (b, o) -> {
            b.writeBoolean(o.isPresent());
            o.ifPresent(v -> codec.encode(b, v));
        });
    }

    static <B, V> StreamCodec<B, V> of(Function<B, V> decoder, BiConsumer<B, V> encoder) {
        return new StreamCodec<>() {
            public V decode(B buf) { return decoder.apply(buf); }
            public void encode(B buf, V value) { encoder.accept(buf, value); }
        };
    }
}
