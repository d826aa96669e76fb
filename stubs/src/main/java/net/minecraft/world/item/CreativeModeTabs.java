// Stand-in for Minecraft 1.21.1's CreativeModeTabs.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public final class CreativeModeTabs {
    public static final Map<ResourceKey<CreativeModeTab>, CreativeModeTab> TABS = new LinkedHashMap<>();
    public static final ResourceKey<CreativeModeTab> TOOLS_AND_UTILITIES = register("tools_and_utilities", Items.ENDER_PEARL);
    public static final ResourceKey<CreativeModeTab> INGREDIENTS = register("ingredients", Items.BOOK);
    public static final ResourceKey<CreativeModeTab> COMBAT = register("combat", Items.TOTEM_OF_UNDYING);

    private static ResourceKey<CreativeModeTab> register(String name, Item vanillaEntry) {
        ResourceKey<Registry<CreativeModeTab>> registry = ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("creative_mode_tab"));
        ResourceKey<CreativeModeTab> key = ResourceKey.create(registry, ResourceLocation.withDefaultNamespace(name));
        // Each tab lists only this one item, while Minecraft's tabs list many.
        TABS.put(key, new CreativeModeTab(List.of(new ItemStack(vanillaEntry))));
        return key;
    }
}
