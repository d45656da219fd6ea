// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null); // EMPTY

    private final Item item;
    private CompoundTag tag;

    public ItemStack(Item item) { this.item = item; }

    /**
     * Only a null item is empty; the game also checks air and count.
     */
    public boolean m_41619_() { return item == null; }

    public boolean m_150930_(Item item) { return this.item == item; }

    public CompoundTag m_41783_() { return tag; }

    public CompoundTag m_41784_() { return tag == null ? tag = new CompoundTag() : tag; }

    @Override
    public String toString() { return m_41619_() ? "empty" : item.name() + (tag == null ? "" : " " + tag); }
}
