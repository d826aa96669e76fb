// Stand-in for NeoForge's LootTableLoadEvent.
package net.neoforged.neoforge.event;

import net.minecraft.resources.*;
import net.minecraft.world.level.storage.loot.*;
import net.neoforged.bus.api.*;

/**
 * This stub has no setTable, unlike NeoForge, so a listener cannot swap in another table.
 */
public class LootTableLoadEvent extends Event {
    private final ResourceLocation name;
    private final LootTable table;

    public LootTableLoadEvent(ResourceLocation name, LootTable table) {
        this.name = name;
        this.table = table;
    }

    public ResourceLocation getName() { return name; }

    public LootTable getTable() { return table; }
}
