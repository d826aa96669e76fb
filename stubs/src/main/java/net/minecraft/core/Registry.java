// Stand-in for Minecraft 1.21.1's Registry.
package net.minecraft.core;

import com.mojang.serialization.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.resources.*;

public class Registry<T> implements HolderLookup.RegistryLookup<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    /**
     * Never frozen here, so entries can be added at any time; Minecraft's registries reject
     * registration once frozen.
     */
    public Holder.Reference<T> register(ResourceLocation id, T value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate " + key.location() + " entry " + id);
        Holder.Reference<T> ref = new Holder.Reference<>(id, value);
        byId.put(id, ref);
        byValue.put(value, ref);
        return ref;
    }

    public T get(ResourceLocation id) {
        Holder.Reference<T> ref = byId.get(id);
        return ref == null ? null : ref.value();
    }

    public ResourceLocation getKey(T value) {
        Holder.Reference<T> ref = byValue.get(value);
        return ref == null ? null : ResourceLocation.parse(ref.getRegisteredName());
    }

    public Optional<Holder.Reference<T>> getHolder(ResourceLocation id) {
        return Optional.ofNullable(byId.get(id));
    }

    public Holder<T> wrapAsHolder(T value) {
        Holder.Reference<T> ref = byValue.get(value);
        if (ref == null) throw new IllegalStateException("Unregistered " + key.location() + " entry " + value);
        return ref;
    }

    public Stream<T> stream() {
        return byId.values().stream().map(Holder::value);
    }

    public Stream<Holder.Reference<T>> listElements() {
        return byId.values().stream();
    }

    public Codec<T> byNameCodec() {
        return Codec.STRING.comapFlatMap(s -> {
            T value = get(ResourceLocation.parse(s));
            return value == null ? DataResult.error(() -> "Unknown " + key.location() + " entry " + s) : DataResult.success(value);
        }, v -> getKey(v).toString());
    }

    public Codec<Holder<T>> holderByNameCodec() {
        return byNameCodec().xmap(this::wrapAsHolder, Holder::value);
    }
}
