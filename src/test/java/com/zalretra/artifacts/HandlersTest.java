/*
 * Tests the event handlers: a lightning strike charging a shield enchanted with lightning rod,
 * that charge hitting an attacker or a nearby mob, the electrical disorientation effect,
 * excavation breaking a line of blocks, and round trips of the two data components. Events are
 * posted straight on the NeoForge bus; results are read from the shield's component, mob health
 * and effects, and tool damage.
 */
package com.zalretra.artifacts;

import static com.mojang.serialization.JavaOps.INSTANCE;
import static com.zalretra.artifacts.component.ModDataComponents.*;
import static com.zalretra.artifacts.effect.ModEffects.*;
import static net.minecraft.world.level.block.Blocks.*;
import static org.junit.jupiter.api.Assertions.*;

import com.zalretra.artifacts.component.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.server.level.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.event.level.*;
import org.junit.jupiter.api.*;

class HandlersTest {
    final ServerLevel l = Game.level(ServerLevel.OVERWORLD);
    final LivingEntity p = Game.player(l);
    final Holder<MobEffect> D = ELECTRICAL_DISORIENTATION;

    /**
     * The player stands at (0.5, 64, 0.5), so x sets the zombie's distance east of the player.
     */
    Mob mob(double x) {
        var z = EntityType.ZOMBIE.create(l);
        z.setPos(x, 64, 0);
        l.addFreshEntity(z);
        return z;
    }

    Object charge() {
        return p.getOffhandItem().get(CHARGED_SHIELD.get());
    }

    /**
     * The strike must be cancelled only when the shield is enchanted; returns the charge
     * component, or null when none was set.
     */
    Object strike(int n) {
        var s = new ItemStack(Items.SHIELD);
        if (n > 0) s.enchant(Game.enchantment("lightning_rod"), n);
        p.setItemSlot(EquipmentSlot.OFFHAND, s);
        assertEquals(n > 0, NeoForge.EVENT_BUS.post(new EntityStruckByLightningEvent(p)).isCanceled());
        return charge();
    }

    @Test
    void lightningRod() {
        // Level 2 gives a charge with level 2 and 600 ticks.
        assertEquals(new ChargedShieldData(true, 2, 600), strike(2));
        var z = mob(5.5);
        // An attack by the zombie 5 blocks away costs it 5 health (20 to 15), gives it
        // disorientation with amplifier plus duration 81 and spends the charge.
        p.hurt(l.damageSources().mobAttack(z), 2);
        assertEquals(15, z.getHealth());
        var e = z.getEffect(D);
        assertEquals(81, e.getAmplifier() + e.getDuration());
        assertEquals(ChargedShieldData.EMPTY, charge());
    }

    @Test
    void chargeRules() {
        strike(1);
        var z = mob(3);
        // Lightning damage leaves the charge alone: the zombie is still at full health 599 ticks
        // later.
        p.hurt(l.damageSources().lightningBolt(), 2);
        Game.tick(l, 599);
        assertEquals(20, z.getHealth());
        // At tick 600 the charge runs out and the nearby zombie takes 3 damage (20 to 17).
        Game.tick(l, 1);
        assertEquals(ChargedShieldData.EMPTY, charge());
        assertEquals(17, z.getHealth());
        // An unenchanted shield gets no component, and the strike is not cancelled.
        assertNull(strike(0));
    }

    @Test
    void disorientation() {
        var z = mob(2);
        var y = mob(9);
        for (var e : List.of(z, y, p)) e.addEffect(new MobEffectInstance(D, 3, 1));
        // Movement input and upward motion are set so the test can see that the effect zeroes
        // both.
        p.xxa = p.zza = 1;
        p.setDeltaMovement(0, 1, 0);
        Game.tick(l, 2);
        assertTrue(z.isNoAi() && y.isNoAi());
        assertEquals(0, p.xxa + p.zza + p.getDeltaMovement().length());
        y.removeEffect(D);
        // The second removal finds nothing to remove; the check below still needs y's AI back.
        y.removeEffect(D);
        // Hitting the still disoriented zombie costs the attacking player 3 health (20 to 17).
        z.hurt(l.damageSources().mobAttack(p), 1);
        assertEquals(17, p.getHealth());
        Game.tick(l, 1);
        // Tick 3 ends z's three-tick effect, so both zombies have AI again.
        assertFalse(z.isNoAi() || y.isNoAi());
    }

    /**
     * Places the blocks along z from (0, 0, 0), posts a break of the first with a fresh player
     * holding a pickaxe with excavation level n, and returns the pickaxe's damage.
     */
    int dig(int n, Block... bs) {
        var t = new ItemStack(Items.DIAMOND_PICKAXE);
        if (n > 0) t.enchant(Game.enchantment("excavation"), n);
        var q = Game.player(l);
        q.setItemSlot(EquipmentSlot.MAINHAND, t);
        int i = 0;
        for (var b : bs) l.setBlock(new BlockPos(0, 0, i++), b.defaultBlockState(), 3);
        NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(l, new BlockPos(0, 0, 0), bs[0].defaultBlockState(), q));
        return t.getDamageValue();
    }

    @Test
    void excavation() {
        // Level 3 on five stones in a row costs 3 damage and clears the block three along.
        assertEquals(3, dig(3, STONE, STONE, STONE, STONE, STONE));
        assertTrue(l.isEmptyBlock(new BlockPos(0, 0, 3)));
    }

    @Test
    void digRules() {
        // The air gap stops the chain after one extra block.
        assertEquals(1, dig(3, STONE, STONE, AIR, STONE));
        // Different blocks, different ores, obsidian next to crying obsidian, and no enchantment
        // each cost nothing.
        assertEquals(0, dig(3, STONE, DIRT, STONE) + dig(3, IRON_ORE, COAL_ORE) + dig(3, OBSIDIAN, CRYING_OBSIDIAN)
                + dig(0, STONE, STONE));
    }

    <T> void trip(DataComponentType<T> t, T v) {
        var c = t.codec();
        assertEquals(v, c.parse(INSTANCE, c.encodeStart(INSTANCE, v).getOrThrow()).getOrThrow());
        var b = io.netty.buffer.Unpooled.buffer();
        t.streamCodec().encode(b, v);
        assertEquals(v, t.streamCodec().decode(b));
    }

    @Test
    void components() {
        trip(CHARGED_SHIELD.get(), new ChargedShieldData(true, 2, 37));
        var t = TRACKER_OF_SOULS_DATA.get();
        trip(t, new TrackerOfSoulsData(new UUID(1, 2), "Bob"));
        trip(t, TrackerOfSoulsData.EMPTY);
        // Leaving out the third field makes the charged shield codec fail.
        assertTrue(CHARGED_SHIELD.get().codec().parse(INSTANCE, Map.of("charged", true, "level", 2)).isError());
    }
}
