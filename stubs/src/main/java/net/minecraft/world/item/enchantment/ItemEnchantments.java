// Stand-in for Minecraft 1.21.1's ItemEnchantments.
package net.minecraft.world.item.enchantment;

import com.mojang.serialization.*;
import it.unimi.dsi.fastutil.objects.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;

public final class ItemEnchantments {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(new Object2IntLinkedOpenHashMap<>());
    public static final Codec<ItemEnchantments> CODEC = Codec.unboundedMap(
            RegistryAccess.INSTANCE.<Enchantment>registryOrThrow(Registries.ENCHANTMENT).holderByNameCodec(), Codec.INT)
            .xmap(m -> new ItemEnchantments(new Object2IntLinkedOpenHashMap<>(m)), e -> e.levels);

    private final Object2IntLinkedOpenHashMap<Holder<Enchantment>> levels;

    private ItemEnchantments(Object2IntLinkedOpenHashMap<Holder<Enchantment>> levels) {
        this.levels = levels;
    }

    public int getLevel(Holder<Enchantment> enchantment) { return levels.getInt(enchantment); }

    public Set<Holder<Enchantment>> keySet() { return levels.keySet(); }

    public Set<Object2IntMap.Entry<Holder<Enchantment>>> entrySet() { return levels.object2IntEntrySet(); }

    public boolean isEmpty() { return levels.isEmpty(); }

    // Keeps the higher of the current and the given level
    public ItemEnchantments upgrade(Holder<Enchantment> enchantment, int level) {
        Object2IntLinkedOpenHashMap<Holder<Enchantment>> copy = new Object2IntLinkedOpenHashMap<>(levels);
        // Unlike Minecraft, a level of zero or less is still stored, so upgrade(e, 0) on an absent
        // enchantment adds it at 0, and no cap of 255 applies.
        copy.put(enchantment, Math.max(level, copy.getInt(enchantment)));
        return new ItemEnchantments(copy);
    }

    @Override
    public boolean equals(Object o) { return o instanceof ItemEnchantments e && levels.equals(e.levels); }

    @Override
    public int hashCode() { return levels.hashCode(); }

    @Override
    public String toString() { return levels.toString(); }
}
