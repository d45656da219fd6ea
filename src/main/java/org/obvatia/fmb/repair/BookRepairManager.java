package org.obvatia.fmb.repair;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Treats an enchanted book with no stored enchantments as broken.
 */
public class BookRepairManager {

    /**
     * Called on inventory change.
     */
    public static void onSlotsChanged(Container container) {

        ItemStack slot0 = container.m_8020_(0);
        ItemStack slot1 = container.m_8020_(1);

        // Only the first enchanted book is checked, even when both slots hold one.
        ItemStack book = getEnchantedBook(slot0, slot1);

        if (book.m_41619_()) {
            return;
        }

        // Check if it's broken
        if (isBrokenEnchantedBook(book)) {
            System.out.println("[FixMyBooks] Broken enchanted book detected!");
            System.out.println("[FixMyBooks] Would create output here.");
        } else {
            System.out.println("[FixMyBooks] Valid enchanted book.");
        }
    }

    /**
     * Returns the enchanted book (if present).
     */
    private static ItemStack getEnchantedBook(ItemStack slot0, ItemStack slot1) {

        // The first input wins when both hold an enchanted book.
        if (slot0.m_150930_(Items.f_42690_)) {
            return slot0;
        }
        if (slot1.m_150930_(Items.f_42690_)) {
            return slot1;
        }
        // An empty stack, not null, stands for no book, so callers test emptiness.
        return ItemStack.f_41583_;
    }

    /**
     * A book is considered broken if:
     * - It is an enchanted book
     * - AND either:
     *      - Has no NBT at all
     *      OR
     *      - Has no StoredEnchantments
     *      OR
     *      - Has an empty StoredEnchantments list
     */
    public static boolean isBrokenEnchantedBook(ItemStack book) {

        if (!book.m_150930_(Items.f_42690_)) {
            return false;
        }

        // Reading without creating, so the check never adds a tag to the stack.
        CompoundTag tag = book.m_41783_();

        // No NBT at all
        if (tag == null) {
            return true;
        }

        // No StoredEnchantments tag
        if (!tag.m_128441_("StoredEnchantments")) {
            return true;
        }

        // Empty stored enchants list
        ListTag storedEnchants =
                tag.m_128437_("StoredEnchantments", 10);

        return storedEnchants.isEmpty();
    }
}
