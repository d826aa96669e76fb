// Stand-in for NeoForge's ConfigurationScreen.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.*;
import net.minecraft.network.chat.*;
import net.neoforged.fml.*;

public class ConfigurationScreen extends Screen {
    public ConfigurationScreen(ModContainer mod, Screen parent) {
        // The parent argument is dropped here, unlike NeoForge's screen, which keeps it and
        // returns to it when closed.
        super(Component.literal(mod.getModId()));
    }
}
