// Stand-in for DataFixerUpper's RecordCodecBuilder.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.*;
import com.mojang.serialization.*;
import java.util.*;
import java.util.function.*;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> codec;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> codec, Function<O, F> getter) {
        this.codec = codec;
        this.getter = getter;
    }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends MapCodec<O>> builder) { return mapCodec(builder).codec(); }
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends MapCodec<O>> builder) { return builder.apply(new Instance<>()); }
    private F get(Map<String, Object> map) { return codec.decode(map).getOrThrow(); }
    private void put(O value, Map<String, Object> map) { codec.encode(getter.apply(value), map).getOrThrow(); }

    private static <O> MapCodec<O> build(List<RecordCodecBuilder<O, ?>> fields, Function<Map<String, Object>, O> dec) {
        return new MapCodec<>() {
            public DataResult<O> decode(Map<String, Object> map) { return DataResult.success(map).map(dec); }

            public DataResult<Map<String, Object>> encode(O value, Map<String, Object> into) {
                return DataResult.success(into).map(m -> {
                    fields.forEach(f -> f.put(value, m));
                    return m;
                });
            }
        };
    }

    public static final class Instance<O> {
        /**
         * Only two- and three-field groups exist here, where DataFixerUpper offers groups of up to
         * sixteen fields.
         */
        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> b1, RecordCodecBuilder<O, F2> b2) {
            return (i, f) -> build(List.of(b1, b2), m -> f.apply(b1.get(m), b2.get(m)));
        }

        public <F1, F2, F3> P3<O, F1, F2, F3> group(RecordCodecBuilder<O, F1> b1, RecordCodecBuilder<O, F2> b2, RecordCodecBuilder<O, F3> b3) {
            return (i, f) -> build(List.of(b1, b2, b3), m -> f.apply(b1.get(m), b2.get(m), b3.get(m)));
        }
    }

    public interface P2<O, F1, F2> { MapCodec<O> apply(Instance<O> instance, BiFunction<F1, F2, O> f); }
    public interface P3<O, F1, F2, F3> { MapCodec<O> apply(Instance<O> instance, Function3<F1, F2, F3, O> f); }
}
