/*
 * Mod entry class registered under the "fmb" ID whose constructor only prints a load message.
 */
package org.obvatia.fmb;

import net.minecraftforge.fml.common.Mod;

@Mod(Fmb.MOD_ID)
public class Fmb {

    public static final String MOD_ID = "fmb";

    public Fmb() {
        System.out.println("[FixMyBooks] Loaded!");
    }
}
