/*
 * Builds a replacement enchanted book for a broken one and makes the choice stick. The first call
 * picks a random enchantment and level and saves its id and level in a compound inside the broken
 * book's own tag. Later calls read that compound back and rebuild the same book. The output
 * therefore stays the same each time the grindstone recomputes, for as long as the broken stack
 * keeps its tag.
 */
package org.obvatia.fmb.repair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;

public class EnchantmentGenerator {
    /**
     * Key under the broken book's tag that holds the saved choice.
     */
    private static final String REPAIR_TAG = "FixMyBooksRepair";

    private static final String ENCHANTMENT_ID = "id";
    private static final String ENCHANTMENT_LEVEL = "lvl";

    public static ItemStack createReplacementBook(ItemStack brokenBook) {
        // On first use this adds an empty compound, so neither a valid id nor a positive level is
        // found below.
        CompoundTag repairTag = getOrCreateRepairTag(brokenBook);

        ResourceLocation id =
                ResourceLocation.m_135820_(repairTag.m_128461_(ENCHANTMENT_ID));

        int level = repairTag.m_128451_(ENCHANTMENT_LEVEL);

        // A null id skips the registry lookup and leads to a new roll.
        Enchantment saved = id == null
                ? null
                : BuiltInRegistries.f_256876_.m_7745_(id);

        // Both parts must be usable to reuse the saved choice. A saved level of 0 triggers a new
        // roll, which overwrites the stored compound.
        if (saved != null && level > 0) {
            return EnchantedBookItem.m_41161_(new EnchantmentInstance(saved, level));
        }

        return rollAndSaveNewBook(brokenBook);
    }

    private static ItemStack rollAndSaveNewBook(ItemStack brokenBook) {
        List<Enchantment> enchantments = new ArrayList<>();

        // The candidate pool holds only non-null enchantments for which m_6592_ is true, and each
        // candidate is equally likely to be picked.
        for (Enchantment enchantment : BuiltInRegistries.f_256876_) {
            if (enchantment != null && enchantment.m_6592_()) {
                enchantments.add(enchantment);
            }
        }

        // Nothing is saved here, so the next call tries the roll again.
        if (enchantments.isEmpty()) {
            return new ItemStack(Items.f_42690_);
        }

        RandomSource random = RandomSource.m_216327_();
        Enchantment chosen =
                enchantments.get(random.m_188503_(enchantments.size()));

        int minLevel = chosen.m_44702_();
        int maxLevel = chosen.m_6586_();
        // The bound is maxLevel - minLevel + 1. With minLevel 1 and maxLevel 3, the bound is 3 and
        // the draw is offset by 1.
        int level = minLevel + random.m_188503_(maxLevel - minLevel + 1);

        ResourceLocation id =
                BuiltInRegistries.f_256876_.m_7981_(chosen);

        CompoundTag repairTag = new CompoundTag();
        repairTag.m_128359_(ENCHANTMENT_ID, id.toString());
        repairTag.m_128405_(ENCHANTMENT_LEVEL, level);

        // Saving onto the broken input stack is what lets the next createReplacementBook rebuild
        // this same book. Any earlier repair compound is replaced.
        brokenBook.m_41784_().m_128365_(REPAIR_TAG, repairTag);

        return EnchantedBookItem.m_41161_(new EnchantmentInstance(chosen, level));
    }

    /**
     * Returns the nested compound stored on the stack itself, creating the stack's tag if needed,
     * so changes to it persist on the item.
     */
    private static CompoundTag getOrCreateRepairTag(ItemStack brokenBook) {
        CompoundTag tag = brokenBook.m_41784_();

        if (!tag.m_128441_(REPAIR_TAG)) {
            tag.m_128365_(REPAIR_TAG, new CompoundTag());
        }

        return tag.m_128469_(REPAIR_TAG);
    }
}
