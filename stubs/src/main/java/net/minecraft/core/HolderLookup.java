// Stand-in for Minecraft 1.21.1's HolderLookup.
package net.minecraft.core;

import java.util.*;
import java.util.stream.*;
import net.minecraft.resources.*;

public interface HolderLookup {
    interface RegistryLookup<T> {
        Stream<Holder.Reference<T>> listElements();
    }

    interface Provider {
        <T> Optional<RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> key);
    }
}
