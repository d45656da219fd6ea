// Stand-in for Minecraft's Enchantment.
package net.minecraft.world.item.enchantment;

public record Enchantment(int maxLevel, boolean discoverable) {
    public int m_44702_() { return 1; }

    public int m_6586_() { return maxLevel; }

    public boolean m_6592_() { return discoverable; }
}
