// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public boolean m_128441_(String key) { return tags.containsKey(key); }

    /**
     * Ignores type; the game returns an empty list when element types differ.
     */
    public ListTag m_128437_(String key, int type) { return (ListTag) tags.getOrDefault(key, new ListTag()); }

    public CompoundTag m_128469_(String key) { return (CompoundTag) tags.getOrDefault(key, new CompoundTag()); }

    public String m_128461_(String key) { return (String) tags.getOrDefault(key, ""); }

    public int m_128451_(String key) { return (int) tags.getOrDefault(key, 0); }

    public void m_128359_(String key, String value) { tags.put(key, value); }

    public void m_128405_(String key, int value) { tags.put(key, value); }

    public void m_128365_(String key, Object tag) { tags.put(key, tag); }

    @Override
    public String toString() { return tags.toString(); }
}
