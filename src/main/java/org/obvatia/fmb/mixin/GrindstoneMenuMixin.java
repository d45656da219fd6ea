/*
 * Runs at the end of the grindstone's createResult. It first hands the input container to
 * BookRepairManager, which only logs. It then looks for a broken enchanted book, checking slot 0
 * before slot 1. If one is found and the other input is empty or also broken, result slot 0 is
 * overwritten with a book from EnchantmentGenerator. Otherwise the game's own result stays.
 */
package org.obvatia.fmb.mixin;

import net.minecraft.world.Container;
import net.minecraft.world.inventory.GrindstoneMenu;
import net.minecraft.world.item.ItemStack;

import org.obvatia.fmb.repair.BookRepairManager;
import org.obvatia.fmb.repair.EnchantmentGenerator;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GrindstoneMenu.class)
public class GrindstoneMenuMixin {

    @Shadow @Final private Container f_39559_; // resultSlots
    @Shadow @Final Container f_39560_; // repairSlots
    @Inject(method = "createResult", at = @At("TAIL"))
    private void fixBrokenBookOutput(CallbackInfo ci) {
        // This call only prints diagnostics and does not change the result.
        BookRepairManager.onSlotsChanged(this.f_39560_);

        ItemStack slot0 = this.f_39560_.m_8020_(0);
        ItemStack slot1 = this.f_39560_.m_8020_(1);

        ItemStack brokenBook = ItemStack.f_41583_;

        // When both slots hold broken books, slot 0 is the one used.
        if (BookRepairManager.isBrokenEnchantedBook(slot0)) {
            brokenBook = slot0;
        } else if (BookRepairManager.isBrokenEnchantedBook(slot1)) {
            brokenBook = slot1;
        }

        // With no broken book, or one beside another item, the vanilla result stays.
        if (!brokenBook.m_41619_() && (slot0.m_41619_() || slot1.m_41619_()
                || BookRepairManager.isBrokenEnchantedBook(brokenBook == slot0 ? slot1 : slot0))) {
            // For example, a broken book beside a sword skips this, but two broken books give one
            // replacement built from slot 0. The generator may write repair data onto that input
            // stack, so repeated createResult calls show the same book.
            this.f_39559_.m_6836_(0,
                    EnchantmentGenerator.createReplacementBook(brokenBook));
        }
    }
}
