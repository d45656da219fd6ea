/*
 * Feeds a grindstone menu, built with the mod's mixin, one stack per argument: "empty" is the
 * empty stack, "broken" an enchanted book with no tag, and any other name a book storing that
 * enchantment at level 1. The result slot is printed, then slot 0 is set again to rerun the result
 * step, and the result slot is printed a second time.
 */
package org.obvatia.fmb;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.GrindstoneMenu;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import org.obvatia.fmb.mixin.GrindstoneMenuMixin;

// Plays the game's part: one grindstone input per argument.
public class Example {

    public static void main(String[] args) throws Exception {
        new Fmb();
        GrindstoneMenu grindstone = new GrindstoneMenu(new GrindstoneMenuMixin());

        // More than two arguments throw, as the input container has two slots.
        for (int slot = 0; slot < args.length; slot++) {
            grindstone.f_39560_.m_6836_(slot, item(args[slot]));
        }
        System.out.println("Output: " + grindstone.f_39559_.m_8020_(0));
        grindstone.f_39560_.m_6836_(0, grindstone.f_39560_.m_8020_(0));
        System.out.println("Output again: " + grindstone.f_39559_.m_8020_(0));
    }

    static ItemStack item(String name) {
        return switch (name) {
            case "empty" -> ItemStack.f_41583_;
            case "broken" -> new ItemStack(Items.f_42690_);
            default -> EnchantedBookItem.m_41161_(
                    new EnchantmentInstance(BuiltInRegistries.f_256876_.m_7745_(ResourceLocation.m_135820_(name)), 1));
        };
    }
}
