/*
 * Checks the mod by reading what Example and the stubbed grindstone print: the constructor points
 * System.out at an in-memory buffer, and each test restores the console afterwards. Assertions are
 * regular-expression matches over that text, or checks of item tags after direct slot writes.
 */
package org.obvatia.fmb;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.inventory.GrindstoneMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.common.Mod;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.obvatia.fmb.mixin.GrindstoneMenuMixin;
import org.obvatia.fmb.repair.EnchantmentGenerator;

class FmbTest {

    // A discoverable enchantment at a level in its range: not soul_speed.
    private static final String ROLL = "\\{id=minecraft:(sharpness, lvl=[1-5]|mending, lvl=1)}";

    private final PrintStream console = System.out;
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();

    /**
     * JUnit makes a new instance per test by default, so each test starts with an empty buffer.
     */
    FmbTest() {
        System.setOut(new PrintStream(log));
    }

    @AfterEach
    void restoreConsole() {
        System.setOut(console);
    }

    @Test
    void modLoadsUnderTheIdOfItsMetadata() throws Exception {
        String id = Fmb.class.getAnnotation(Mod.class).value();
        new Fmb();

        assertTrue(resource("/META-INF/mods.toml").contains("modId=\"" + id + "\""));
        assertTrue(resource("/fmb.mixins.json").contains("[\"GrindstoneMenuMixin\"]"));
        assertTrue(log.toString().contains("Loaded!"));
    }

    @Test
    void brokenBookGivesOneDiscoverableEnchantmentAndTheSameBookAgain() throws Exception {
        // Enough fresh books that soul_speed would turn up if it could.
        for (int i = 0; i < 60; i++) {
            // Clear the buffer so the match sees this run's output only.
            log.reset();
            Example.main(new String[] {"empty", "broken"});
            // The back-reference \1 requires the second output to equal the first exactly, so a
            // rerun yields the same roll.
            assertTrue(log.toString().matches("(?s).*Broken enchanted book detected!.*"
                    + "Output: (enchanted_book \\{StoredEnchantments=\\[" + ROLL + "]})\\s.*Output again: \\1\\s+"));
        }
    }

    @Test
    void onlyABrokenEnchantedBookIsReplacedAndTheFirstOneWins() throws Exception {
        Example.main(new String[] {"minecraft:mending"});
        assertTrue(log.toString().matches("(?s).*Valid enchanted book.*Output: empty\\s.*Output again: empty\\s+"));

        GrindstoneMenu grindstone = new GrindstoneMenu(new GrindstoneMenuMixin());
        ItemStack emptyList = Example.item("broken");
        // Gives the book a StoredEnchantments list that exists but is empty.
        emptyList.m_41784_().m_128365_("StoredEnchantments", new ListTag());
        grindstone.f_39560_.m_6836_(0, emptyList);
        grindstone.f_39560_.m_6836_(1, new ItemStack(new Item("book")));
        // With a plain book beside it, the result slot must stay empty.
        assertTrue(grindstone.f_39559_.m_8020_(0).m_41619_());

        ItemStack second = Example.item("broken");
        grindstone.f_39560_.m_6836_(1, second);
        // The second book must still have no tag, so nothing was stored on it.
        assertNull(second.m_41783_());
    }

    @Test
    void savedRollThatIsUnregisteredOrBelowLevelOneRollsAfresh() {
        // Neither saved roll is usable: one names no registered enchantment, and the other has
        // level 0.
        for (ItemStack book : new ItemStack[] {bookWithRoll("minecraft:gone", 2), bookWithRoll("minecraft:mending", 0)}) {
            EnchantmentGenerator.createReplacementBook(book);
            // The tag must then hold only FixMyBooksRepair, set to a fresh roll matching ROLL.
            assertTrue(book.m_41783_().toString().matches("\\{FixMyBooksRepair=" + ROLL + "}"));
        }
    }

    private static ItemStack bookWithRoll(String id, int level) {
        CompoundTag roll = new CompoundTag();
        roll.m_128359_("id", id);
        roll.m_128405_("lvl", level);
        ItemStack book = Example.item("broken");
        book.m_41784_().m_128365_("FixMyBooksRepair", roll);
        return book;
    }

    private static String resource(String name) throws Exception {
        // A missing resource makes this throw NullPointerException.
        return new String(Fmb.class.getResourceAsStream(name).readAllBytes());
    }
}
