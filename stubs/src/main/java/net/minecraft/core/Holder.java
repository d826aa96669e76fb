// Stand-in for Minecraft 1.21.1's Holder.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;

public interface Holder<T> {
    T value();

    boolean is(TagKey<T> tag);

    String getRegisteredName();

    final class Reference<T> implements Holder<T> {
        private final ResourceLocation id;
        private final T value;
        private final Set<TagKey<T>> tags = new HashSet<>();

        Reference(ResourceLocation id, T value) {
            this.id = id;
            this.value = value;
        }

        public T value() { return value; }

        public boolean is(TagKey<T> tag) { return tags.contains(tag); }

        public String getRegisteredName() { return id.toString(); }

        public void bindTags(Collection<TagKey<T>> more) { tags.addAll(more); }

        @Override
        public String toString() { return "Reference{" + id + "}"; }
    }
}
