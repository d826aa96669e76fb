// Stand-in for Minecraft 1.21.1's CreativeModeTab.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.*;

public class CreativeModeTab {
    private final List<ItemStack> displayItems;

    public CreativeModeTab(List<ItemStack> displayItems) {
        // The items are fixed here, not generated as in Minecraft.
        this.displayItems = new ArrayList<>(displayItems);
    }

    public List<ItemStack> getDisplayItems() { return displayItems; }

    public record ItemDisplayParameters(HolderLookup.Provider holders) {
    }

    public enum TabVisibility {
        PARENT_AND_SEARCH_TABS
    }
}
