// Stand-in for Minecraft's GrindstoneMenu, as Mixin leaves it with the mod's mixins woven in.
package net.minecraft.world.inventory;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class GrindstoneMenu {
    public final Container f_39559_ = new Container(1); // resultSlots
    public final Container f_39560_ = new Container(2) { // repairSlots
        @Override
        public void m_6836_(int slot, ItemStack stack) {
            super.m_6836_(slot, stack);
            createResult();
        }
    };
    private final Object[] mixins;

    public GrindstoneMenu(Object... mixins) throws ReflectiveOperationException {
        this.mixins = mixins;
        for (Object mixin : mixins) {
            for (Field shadow : mixin.getClass().getDeclaredFields()) {
                if (shadow.isAnnotationPresent(Shadow.class)) {
                    shadow.setAccessible(true);
                    // Binds each @Shadow field once by copying the menu's field value; Mixin
                    // merges shadows into the menu instead.
                    shadow.set(mixin, GrindstoneMenu.class.getDeclaredField(shadow.getName()).get(this));
                }
            }
        }
    }

    private void createResult() {
        // The game's own grinding is not rebuilt: it leaves the slot empty.
        f_39559_.m_6836_(0, ItemStack.f_41583_);
        try {
            for (Object mixin : mixins) {
                for (Method handler : mixin.getClass().getDeclaredMethods()) {
                    Inject inject = handler.getAnnotation(Inject.class);
                    // Reads only the first target and point; Mixin applies every listed one.
                    if (inject != null && inject.method()[0].equals("createResult") && inject.at()[0].value().equals("TAIL")) {
                        handler.setAccessible(true);
                        handler.invoke(mixin, new CallbackInfo("createResult", false));
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
