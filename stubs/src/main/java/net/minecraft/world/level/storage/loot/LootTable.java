// Stand-in for Minecraft 1.21.1's LootTable.
package net.minecraft.world.level.storage.loot;

import it.unimi.dsi.fastutil.objects.*;
import java.util.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.common.loot.*;

public class LootTable {
    private final List<LootPool> pools = new ArrayList<>();

    public void addPool(LootPool pool) { pools.add(pool); }

    public ObjectArrayList<ItemStack> getRandomItems(LootContext context) {
        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
        for (LootPool pool : pools) pool.addRandomItems(loot, context);
        for (IGlobalLootModifier modifier : LootModifierManager.MODIFIERS) loot = modifier.apply(loot, context);
        return loot;
    }
}
