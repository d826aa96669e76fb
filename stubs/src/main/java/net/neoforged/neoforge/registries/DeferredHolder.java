// Stand-in for NeoForge's DeferredHolder.
package net.neoforged.neoforge.registries;

import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final ResourceLocation id;
    private Holder<R> holder;

    DeferredHolder(ResourceLocation id) {
        this.id = id;
    }

    void bind(Holder<R> holder) { this.holder = holder; }

    public ResourceLocation getId() { return id; }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        // This stub throws IllegalStateException, while NeoForge throws NullPointerException for
        // an unbound entry.
        if (holder == null) throw new IllegalStateException("Registry entry not present yet: " + id);
        return (T) holder.value();
    }

    @Override
    public R value() { return get(); }

    @Override
    public boolean is(TagKey<R> tag) { return holder != null && holder.is(tag); }

    @Override
    public String getRegisteredName() { return id.toString(); }
}
