// Stand-in for DataFixerUpper's MapCodec.
package com.mojang.serialization;

import com.mojang.serialization.codecs.*;
import java.util.*;
import java.util.function.*;

public abstract class MapCodec<A> {
    /**
     * Decoding and encoding work on a plain string-keyed map, not on DynamicOps and MapLike as in
     * DataFixerUpper.
     */
    public abstract DataResult<A> decode(Map<String, Object> map);

    public abstract DataResult<Map<String, Object>> encode(A value, Map<String, Object> into);

    public Codec<A> codec() {
        return basic(a -> encode(a, new LinkedHashMap<>()).getOrThrow(), o -> decode((Map<String, Object>) o).getOrThrow());
    }

    public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of((s, m) -> encode(from.apply(s), m).getOrThrow(), m -> to.apply(decode(m).getOrThrow()));
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }

    static <A> Codec<A> basic(Function<A, Object> enc, Function<Object, A> dec) {
        return new Codec<>() {
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) { return DataResult.success(value).map(a -> (T) enc.apply(a)); }
            public <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return DataResult.success(input).map(dec); }
        };
    }

    static <A> MapCodec<A> of(BiConsumer<A, Map<String, Object>> enc, Function<Map<String, Object>, A> dec) {
        return new MapCodec<>() {
            public DataResult<A> decode(Map<String, Object> map) { return DataResult.success(map).map(dec); }

            public DataResult<Map<String, Object>> encode(A value, Map<String, Object> into) {
                return DataResult.success(into).map(m -> {
                    enc.accept(value, m);
                    return m;
                });
            }
        };
    }
}
