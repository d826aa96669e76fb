/*
 * Tests what carried items do on server ticks: the destructive parasite eating food or hurting its
 * holder, the rune of restoration repairing a nearly broken item, and catapulting on an elytra.
 * Each test puts stacks into chosen inventory slots of players in a fresh level, ticks it and
 * checks counts, health, food, effects and the sounds the level recorded.
 */
package com.zalretra.artifacts;

import static com.zalretra.artifacts.init.ModItems.*;
import static net.minecraft.world.effect.MobEffects.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;
import org.junit.jupiter.api.*;

class CarriedItemsTest {
    ServerLevel l = Game.level(Level.OVERWORLD);
    Item pick = Items.DIAMOND_PICKAXE, ely = Items.ELYTRA, bread = Items.BREAD;

    /**
     * Arguments alternate slot index and stack, so p(0, a, 20, b) puts a in slot 0 and b in slot
     * 20; an odd count fails with an index error.
     */
    Player p(Object... a) {
        Player p = Game.player(l);
        for (int i = 0; i < a.length; i += 2) p.getInventory().setItem((int) a[i], (ItemStack) a[i + 1]);
        return p;
    }

    /**
     * The parasite is set into slot 0 after the other stacks, so it replaces anything asked for
     * there.
     */
    Player fed(int food, Object... a) {
        Player p = p(a);
        p.getInventory().setItem(0, new ItemStack(DESTRUCTIVE_PARASITE.get()));
        p.getFoodData().setFoodLevel(food);
        return p;
    }

    /**
     * Damage is set to maximum damage minus one, leaving a single point, and each given
     * enchantment is added at level 1.
     */
    ItemStack worn(Item i, Holder... en) {
        ItemStack s = new ItemStack(i);
        s.setDamageValue(s.getMaxDamage() - 1);
        for (Holder h : en) s.enchant(h, 1);
        return s;
    }

    ItemStack rune() { return new ItemStack(RUNE_OF_RESTORATION.get()); }

    @Test
    void parasiteEatsNearbyFood() {
        Player p = fed(20);
        ItemStack b = new ItemStack(bread, 3);
        p.drop(b, false);
        Game.tick(l, 1);
        assertTrue(p.hasEffect(SATURATION));
        // Ticks 2 to 200 eat nothing more, so only one of the three breads is gone by then.
        Game.tick(l, 199);
        assertEquals(2, b.getCount());
    }

    @Test
    void parasiteFeedingOrder() {
        ItemStack t = new ItemStack(pick), e = new ItemStack(ely), h = new ItemStack(bread), b = h.copy(),
                q = new ItemStack(DESTRUCTIVE_PARASITE.get());
        // u is full with bread in slots 1 and 35 and an elytra in slot 9; s, w and c are starving
        // with only the parasite; w also drops a pickaxe and is set to 2 health below, and c gets
        // creative building.
        Player u = fed(20, 1, h, 9, e, 35, b), s = fed(0), w = fed(0), c = fed(0);
        w.setHealth(2);
        // A separate player holds a parasite stack q in slot 9 instead of slot 0.
        p(9, q);
        w.drop(t, false);
        c.getAbilities().instabuild = true;
        Game.tick(l, 1);
        // After one tick only the bread in slot 35 is gone; the pickaxe, elytra and q stay; s
        // loses one health (20 to 19) while w at 2 and creative c lose none.
        assertEquals(List.of(1, 1, 1, 1, 0, 19f, 2f, 20f), List.of(h.getCount(), q.getCount(), t.getCount(), e.getCount(),
                b.getCount(), s.getHealth(), w.getHealth(), c.getHealth()));
        Game.tick(l, 300);
        // Over the next 300 ticks the full player's food level falls from 20 to 18.
        assertEquals(18, u.getFoodData().getFoodLevel());
    }

    @Test
    void runeRepairs() {
        ItemStack r = rune();
        Player p = p(0, worn(pick), 20, r);
        Game.tick(l, 1);
        assertEquals(0, p.getInventory().getItem(0).getDamageValue());
        assertTrue(r.isEmpty());
        assertEquals(List.of(SoundEvents.TOTEM_USE), l.sounds);
    }

    @Test
    void runeRefuses() {
        // A hand-made holder that counts as a curse only through the curse tag check, so refusal
        // can be tested without a registered curse.
        Holder<Enchantment> curse = new Holder<>() {
            public Enchantment value() { return new Enchantment(1); }
            public boolean is(TagKey<Enchantment> t) { return t == EnchantmentTags.CURSE; }
            public String getRegisteredName() { return "t:curse"; }
        };
        // Three cases with nothing repaired: a cursed pickaxe, a worn enchanted golden book, and a
        // worn pickaxe with no rune.
        p(0, worn(pick, curse), 1, rune());
        p(0, worn(ENCHANTED_GOLDEN_BOOK.get()), 1, rune());
        p(0, worn(pick));
        Game.tick(l, 1);
        assertEquals(List.of(), l.sounds);
    }

    @Test
    void catapultingElytraLaunches() {
        var c = Game.enchantment("catapulting");
        ItemStack e = worn(ely, c), g = worn(ely, c), r = rune();
        // Slot 38 is the chest armor slot, so the elytra is worn.
        Player a = p(38, e);
        a.startFallFlying();
        p(38, g, 0, r).setOnGround(true);
        Game.tick(l, 1);
        // The gliding wearer gets levitation and slow falling, stops gliding and its elytra is
        // used up; the grounded wearer keeps its elytra, and its rune in slot 0 is not used.
        assertTrue(a.hasEffect(LEVITATION) && a.hasEffect(SLOW_FALLING) && !a.isFallFlying() && e.isEmpty()
                && !g.isEmpty() && !r.isEmpty());
    }
}
