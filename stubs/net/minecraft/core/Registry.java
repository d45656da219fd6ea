// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Iterator;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> implements Iterable<T> {
    private final HashMap<ResourceLocation, T> entries = new HashMap<>();

    public void register(String id, T entry) { entries.put(ResourceLocation.m_135820_(id), entry); }

    public T m_7745_(ResourceLocation id) { return entries.get(id); }

    public ResourceLocation m_7981_(T entry) {
        // Unregistered entries throw NoSuchElementException here; Minecraft's registry returns
        // null instead.
        return entries.keySet().stream().filter(id -> entries.get(id) == entry).findFirst().get();
    }

    @Override
    public Iterator<T> iterator() { return entries.values().iterator(); }
}
