// Stand-in for Minecraft's BuiltInRegistries, with a few vanilla enchantments.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.item.enchantment.Enchantment;

public class BuiltInRegistries {
    public static final Registry<Enchantment> f_256876_ = new Registry<>(); // ENCHANTMENT

    static {
        // Only three enchantments here; the game registers many more.
        f_256876_.register("sharpness", new Enchantment(5, true));
        f_256876_.register("mending", new Enchantment(1, true));
        f_256876_.register("soul_speed", new Enchantment(3, false));
    }
}
