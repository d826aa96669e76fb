// Stand-in for Minecraft 1.21.1's Holder.
package net.minecraft.core;

import net.minecraft.resources.*;
import net.minecraft.tags.*;

public interface Holder<T> {
    T value();

    boolean is(TagKey<T> tag);

    String getRegisteredName();

    final class Reference<T> implements Holder<T> {
        private final ResourceLocation id;
        private final T value;

        Reference(ResourceLocation id, T value) {
            this.id = id;
            this.value = value;
        }

        public T value() { return value; }

        // No tag data is loaded here, so registered entries are in no tag
        public boolean is(TagKey<T> tag) { return false; }

        public String getRegisteredName() { return id.toString(); }
    }
}
