// Stand-in for the host (Minecraft): an NBT compound; a missing int reads 0, a missing string "".
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    @Override
    public int getId() {
        return TAG_COMPOUND;
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public void put(String key, Tag value) {
        values.put(key, value);
    }

    public int getInt(String key) {
        return values.get(key) instanceof Integer value ? value : 0;
    }

    public String getString(String key) {
        return values.get(key) instanceof String value ? value : "";
    }

    public ListTag getList(String key, int elementType) {
        return values.get(key) instanceof ListTag list && (list.isEmpty() || list.getFirst().getId() == elementType) ? list : new ListTag();
    }

    public boolean contains(String key) {
        return values.containsKey(key);
    }

    /**
     * Type 99 never matches here, though Minecraft accepts it for any numeric tag.
     */
    public boolean contains(String key, int type) {
        Object value = values.get(key);
        int id = value instanceof Integer ? TAG_INT : value instanceof String ? TAG_STRING : value instanceof Tag tag ? tag.getId() : 0;
        return id == type;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CompoundTag tag && tag.values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        // Prints Java map form, such as {count=1}, not the SNBT text {count:1} that Minecraft
        // prints.
        return values.toString();
    }
}
