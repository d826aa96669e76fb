// Stand-in for Minecraft 1.21.1's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Object> map;

    public CompoundTag() {
        this(new LinkedHashMap<>());
    }

    public CompoundTag(Map<String, Object> map) {
        this.map = map;
    }

    public Map<String, Object> map() { return map; }

    public boolean contains(String key) { return map.containsKey(key); }

    /**
     * Any Tag other than CompoundTag throws ClassCastException here; Minecraft accepts any tag.
     */
    public void put(String key, Tag tag) { map.put(key, ((CompoundTag) tag).map); }

    @SuppressWarnings("unchecked")
    public CompoundTag getCompound(String key) {
        return map.get(key) instanceof Map<?, ?> m ? new CompoundTag((Map<String, Object>) m) : new CompoundTag();
    }

    public void putInt(String key, int value) { map.put(key, value); }

    public int getInt(String key) { return map.get(key) instanceof Number n ? n.intValue() : 0; }

    public void putLong(String key, long value) { map.put(key, value); }

    public long getLong(String key) { return map.get(key) instanceof Number n ? n.longValue() : 0L; }

    public void putDouble(String key, double value) { map.put(key, value); }

    public double getDouble(String key) { return map.get(key) instanceof Number n ? n.doubleValue() : 0.0; }

    /**
     * Stored as a string here; Minecraft stores a UUID as four ints.
     */
    public void putUUID(String key, UUID value) { map.put(key, value.toString()); }

    public boolean hasUUID(String key) { return map.get(key) instanceof String; }

    public UUID getUUID(String key) { return UUID.fromString((String) map.get(key)); }
}
