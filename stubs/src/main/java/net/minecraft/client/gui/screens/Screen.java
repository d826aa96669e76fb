// Stand-in for Minecraft 1.21.1's Screen.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.*;

public abstract class Screen {
    /**
     * Drops the title; Minecraft keeps it.
     */
    protected Screen(Component title) {
    }
}
