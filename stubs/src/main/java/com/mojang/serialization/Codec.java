// Stand-in for DataFixerUpper's Codec.
package com.mojang.serialization;

import java.util.*;
import java.util.function.*;

/**
 * Codecs here ignore the DynamicOps argument and always work on plain Java maps, lists and values,
 * unlike DataFixerUpper, which reads and writes through the given ops.
 */
public interface Codec<A> {
    Codec<Boolean> BOOL = of(Boolean.class);
    Codec<Integer> INT = of(Number.class).xmap(Number::intValue, i -> i);
    Codec<Float> FLOAT = of(Number.class).xmap(Number::floatValue, f -> f);
    Codec<String> STRING = of(String.class);

    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value);

    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    private static <A> Codec<A> of(Class<A> type) { return MapCodec.basic(a -> a, type::cast); }
    private Object enc(A value) { return encodeStart(JavaOps.INSTANCE, value).getOrThrow(); }
    private A dec(Object input) { return parse(JavaOps.INSTANCE, input).getOrThrow(); }

    default Codec<List<A>> listOf() {
        return MapCodec.basic(l -> l.stream().map(this::enc).toList(), o -> List.class.cast(o).stream().map(this::dec).toList());
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return MapCodec.basic(s -> enc(from.apply(s)), o -> to.apply(dec(o)));
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
        return xmap(a -> to.apply(a).getOrThrow(), from);
    }

    default Codec<A> validate(Function<A, DataResult<A>> check) {
        return xmap(a -> check.apply(a).getOrThrow(), a -> check.apply(a).getOrThrow());
    }

    default MapCodec<A> fieldOf(String name) {
        return MapCodec.of((a, m) -> m.put(name, enc(a)), m -> {
            if (!m.containsKey(name)) throw new IllegalStateException("No key " + name);
            return dec(m.get(name));
        });
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return MapCodec.of((o, m) -> o.ifPresent(a -> m.put(name, enc(a))), m -> Optional.ofNullable(m.get(name)).map(this::dec));
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        // Encoding always writes the key, where DataFixerUpper omits a value equal to the default.
        return MapCodec.of((a, m) -> m.put(name, enc(a)), m -> m.containsKey(name) ? dec(m.get(name)) : defaultValue);
    }

    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> key, Codec<V> value) {
        return MapCodec.basic(map -> {
            Map<String, Object> out = new LinkedHashMap<>();
            map.forEach((k, v) -> out.put((String) key.enc(k), value.enc(v)));
            return out;
        }, o -> {
            Map<K, V> out = new LinkedHashMap<>();
            Map.class.cast(o).forEach((k, v) -> out.put(key.dec(k), value.dec(v)));
            return out;
        });
    }

    default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type, Function<? super A, ? extends MapCodec<? extends E>> codec) {
        return MapCodec.basic(e -> {
            A t = type.apply(e);
            Map<String, Object> m = new LinkedHashMap<>(Map.of(typeKey, enc(t)));
            return ((MapCodec<E>) codec.apply(t)).encode(e, m).getOrThrow();
        }, o -> {
            Map<String, Object> m = Map.class.cast(o);
            return codec.apply(dec(m.get(typeKey))).decode(m).getOrThrow();
        });
    }
}
