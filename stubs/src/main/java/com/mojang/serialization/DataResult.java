// Stand-in for DataFixerUpper's DataResult.
package com.mojang.serialization;

import java.util.*;
import java.util.function.*;

/**
 * Error results carry no partial value here, unlike DataFixerUpper's, which may hold one.
 */
public final class DataResult<R> {
    private final R value;
    private final String error;

    private DataResult(R value, String error) {
        this.value = value;
        this.error = error;
    }

    public static <R> DataResult<R> success(R value) { return new DataResult<>(value, null); }
    public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, String.valueOf(message.get())); }
    public Optional<R> result() { return Optional.ofNullable(value); }
    public boolean isError() { return error != null; }
    public String message() { return error; }

    public R getOrThrow() {
        if (isError()) throw new IllegalStateException(error);
        return value;
    }

    // A mapper that throws (e.g. a nested getOrThrow) gives an error result.
    public <U> DataResult<U> map(Function<? super R, ? extends U> f) {
        if (isError()) return error(this::message);
        // DataFixerUpper's map does not catch exceptions from the mapper; this one does.
        try {
            return success(f.apply(value));
        } catch (RuntimeException e) {
            return error(e::getMessage);
        }
    }
}
