/*
 * Tests the anvil rules of the golden books, the loot the mod adds and the creative tab contents
 * by posting NeoForge events straight on the bus. Anvil results come from AnvilUpdateEvent and
 * taking an output from AnvilRepairEvent; loot comes from a LootTableLoadEvent on an empty table
 * for a chests/ path, then rolled with a seeded random. Stacks are compared as strings made by
 * d().
 */
package com.zalretra.artifacts;

import static com.zalretra.artifacts.init.ModItems.*;
import static net.minecraft.world.item.CreativeModeTabs.*;
import static net.neoforged.neoforge.common.NeoForge.EVENT_BUS;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.*;
import net.neoforged.neoforge.event.*;
import org.junit.jupiter.api.Test;

class ContentTest {
    net.minecraft.server.level.ServerLevel w = Game.level(Level.OVERWORLD);
    Item gb = GOLDEN_BOOK.get(), eg = ENCHANTED_GOLDEN_BOOK.get(), ru = RUNE_OF_RESTORATION.get(), tr = TRACKER_OF_SOULS.get(),
            pa = DESTRUCTIVE_PARASITE.get(), eb = Items.ENCHANTED_BOOK, D = Items.DIAMOND;
    String X = "excavation", L = "lightning_rod";
    /**
     * Level that st() gives every enchantment; books() uses it as its loop counter, so st() calls
     * later in the same test see the value that loop left.
     */
    int lv = 2;

    /**
     * Damage is 3 - u: u = 3 gives damage 0, u = 1 gives 2 and u = 0 gives 3.
     */
    ItemStack st(Item i, int u, String... en) {
        var s = new ItemStack(i);
        for (var e : en) s.enchant(Game.enchantment(e), lv);
        s.setDamageValue(3 - u);
        return s;
    }

    /**
     * Compares item, enchantments and damage as one string; count is left out.
     */
    String d(ItemStack s) { return s.getItem() + "" + s.getEnchantments() + s.getDamageValue(); }

    /**
     * Appends, for catapulting, excavation and lightning rod in that order, one undamaged
     * enchanted golden book per level from 1 to the maximum, e.g. three entries for lightning rod.
     */
    List<String> books(String... f) {
        var r = new ArrayList<>(List.of(f));
        for (var n : List.of("catapulting", X, L))
            for (lv = 1; lv <= Game.enchantment(n).value().getMaxLevel(); lv++) r.add(d(st(eg, 3, n)));
        return r;
    }

    /**
     * The expected material cost is taken from o's count, so one string checks output, cost c and
     * material cost together, e.g. an output with damage 0, cost 5 and count 1 ends in "051".
     */
    ItemStack anvil(ItemStack l, ItemStack r, ItemStack o, int c) {
        var e = EVENT_BUS.post(new AnvilUpdateEvent(l, r));
        assertEquals(d(o) + c + o.getCount(), d(e.getOutput()) + e.getCost() + e.getMaterialCost());
        return e.getOutput();
    }

    /**
     * Slot 0 of the new player stays empty unless the handler gives a stack back.
     */
    ItemStack repair(ItemStack l, ItemStack r) {
        var p = Game.player(w);
        EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.AnvilRepairEvent(p, l, r));
        return p.getInventory().getItem(0);
    }

    /**
     * Seed 7 makes the rolls repeat between runs; all n rolls share one context.
     */
    List<ItemStack> roll(String k, int n) {
        var t = new LootTable();
        EVENT_BUS.post(new LootTableLoadEvent(net.minecraft.resources.ResourceLocation.parse("chests/" + k), t));
        var c = new LootContext(w, net.minecraft.util.RandomSource.create(7));
        var r = new ArrayList<ItemStack>();
        while (n-- > 0) r.addAll(t.getRandomItems(c));
        return r;
    }

    List<Item> its(List<ItemStack> l) { return l.stream().map(ItemStack::getItem).toList(); }

    @Test
    void anvilBook() {
        // Golden book plus an enchanted book gives a full enchanted golden book with both
        // enchantments for cost 5; using it on a pickaxe gives it back with damage 1.
        assertEquals(d(st(eg, 2, X, L)), d(repair(st(Items.DIAMOND_PICKAXE, 3),
                anvil(st(gb, 0), st(eb, 0, X, L), st(eg, 3, X, L), 5))));
    }

    @Test
    void anvilRules() {
        // A golden book refills a book with one use left to full for cost 5; with the sides
        // swapped the cost is 3.
        anvil(st(gb, 0), st(eg, 1, X), st(eg, 3, X), 5);
        anvil(st(eg, 1, X), st(gb, 0), st(eg, 3, X), 3);
        // A plain book turns a golden book's enchantment into a vanilla enchanted book for 10; two
        // golden books merge to a full one for 8.
        anvil(st(eg, 2, X), st(Items.BOOK, 0), st(eb, 0, X), 10);
        anvil(st(eg, 2, X), st(eg, 2, L), st(eg, 3, X, L), 8);
        Item pk = Items.DIAMOND_PICKAXE;
        // Applying to a pickaxe costs 10 and leaves the pickaxe's damage as it was; a book with no
        // uses left (u = 0) gives no output.
        anvil(st(pk, 9), st(eg, 2, X), st(pk, 9, X), 10);
        anvil(st(pk, 9), st(eg, 0, X), ItemStack.EMPTY, 0);
        // None of these takings give a stack back, including a pickaxe with a book that had one
        // use left.
        assertTrue(repair(st(pk, 9), st(eg, 1, X)).isEmpty() && repair(st(gb, 0), st(eg, 2, X)).isEmpty()
                && repair(st(eg, 2, X), st(eg, 2, L)).isEmpty());
    }

    @Test
    void strongholdLoot() {
        var l = roll("stronghold_library", 20000);
        // Each count must be within a fifth of its expected value, e.g. 1000 plus or minus 200
        // golden books out of 20000 rolls, a 5% rate.
        Map.of(gb, 1000, eg, 600, ru, 400, tr, 600).forEach((i, c) -> assertEquals(c, Collections.frequency(its(l), i), c / 5.0));
        // Every enchanted golden book found must be full and carry one mod enchantment, and each
        // enchantment and level pair must appear.
        assertEquals(Set.copyOf(books()), Set.copyOf(l.stream().filter(s -> s.getItem() == eg).map(this::d).toList()));
    }

    @Test
    void lootRules() {
        // Set equality means all four items appear in 3000 rolls and nothing else does.
        assertEquals(Set.of(eg, ru, pa, D), Set.copyOf(its(roll("end_city_treasure", 3000))));
    }

    @Test
    void addItem() {
        // Shrinking a stack from an earlier roll must not change later ones.
        roll("x", 1).get(0).shrink(1);
        // Every one of 3000 rolls of an arbitrary chest path must yield exactly one stack, a
        // single diamond.
        assertEquals(Collections.nCopies(3000, 1), roll("x", 3000).stream().map(s -> s.getItem() == D ? s.getCount() : 0).toList());
        // The modifier's codec rejects a chance of 0.
        assertTrue(com.zalretra.artifacts.loot.AddItemLootModifier.CODEC.codec().parse(com.mojang.serialization.JavaOps.INSTANCE,
                Map.of("conditions", List.of(), "item", Map.of("id", "diamond"), "chance", 0)).isError());
    }

    @Test
    void tabs() {
        // Each tab holds exactly these items in this order; the ingredients tab lists book, golden
        // book, then every enchanted golden book from books().
        assertEquals(List.of(Items.ENDER_PEARL, LRAEP_REDNE.get(), tr, pa), its(TABS.get(TOOLS_AND_UTILITIES).getDisplayItems()));
        assertEquals(List.of(Items.TOTEM_OF_UNDYING, ru), its(TABS.get(COMBAT).getDisplayItems()));
        assertEquals(books(d(st(Items.BOOK, 0)), d(st(gb, 0))), TABS.get(INGREDIENTS).getDisplayItems().stream().map(this::d).toList());
    }
}
