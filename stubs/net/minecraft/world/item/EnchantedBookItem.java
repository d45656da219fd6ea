// Stand-in for Minecraft's EnchantedBookItem.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.enchantment.EnchantmentInstance;

public class EnchantedBookItem {
    public static ItemStack m_41161_(EnchantmentInstance instance) {
        CompoundTag enchantment = new CompoundTag();
        enchantment.m_128359_("id", BuiltInRegistries.f_256876_.m_7981_(instance.enchantment()).toString());
        // Stores lvl as an int; the game writes it as a short.
        enchantment.m_128405_("lvl", instance.level());
        ListTag stored = new ListTag();
        stored.add(enchantment);
        ItemStack book = new ItemStack(Items.f_42690_);
        book.m_41784_().m_128365_("StoredEnchantments", stored);
        return book;
    }
}
