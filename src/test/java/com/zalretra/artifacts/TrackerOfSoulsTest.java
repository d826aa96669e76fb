/*
 * Tests the tracker of souls from binding to drop-back, its saved data, and the client renderers
 * and config screen. Each test starts with a tracker in the player's main hand and a zombie at (4,
 * 64, 2); send() binds the tracker to that zombie and then uses it, which spawns the projectile
 * and empties the hand.
 */
package com.zalretra.artifacts;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.*;
import com.zalretra.artifacts.init.*;
import com.zalretra.artifacts.item.*;
import java.util.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.nbt.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.client.gui.*;
import org.junit.jupiter.api.Test;

class TrackerOfSoulsTest {
    ServerLevel l = Game.level(Level.OVERWORLD);
    Player p = Game.player(l);
    Mob z = EntityType.ZOMBIE.create(l);
    InteractionHand h = InteractionHand.MAIN_HAND;
    Class<?> T = TrackerOfSoulsProjectile.class;
    ItemStack s = new ItemStack(ModItems.TRACKER_OF_SOULS.get());

    {
        // Runs after the field initialisers above, in text order, so the player, zombie and stack
        // already exist.
        p.setItemInHand(h, s);
        z.setPos(4, 64, 2);
        l.addFreshEntity(z);
    }

    /**
     * Filters by c at runtime, so any class, even an unrelated one, can be passed.
     */
    List<Entity> all(Class<?> c) { return l.getEntitiesOfClass(Entity.class, new AABB(0, 0, 0, 9, 99, 9), c::isInstance); }
    void send() { s.interactLivingEntity(p, z, h); s.use(l, p, h); }

    @Test
    void fliesToTargetThenDrops() {
        send();
        assertTrue(s.isEmpty());
        var t = all(T);
        Game.tick(l, 199);
        assertEquals(1, all(T).size());
        // After 199 ticks the projectile is within half a block of (4, 67.95, 2), above the
        // zombie.
        assertTrue(t.get(0).position().subtract(new Vec3(4, 67.95, 2)).length() < .5);
        Game.tick(l, 1);
        assertTrue(t.get(0).isRemoved());
        // At tick 200 it is removed and its dropped item's first tooltip line is the zombie's
        // name, so the binding survives the trip.
        assertEquals(z.getName().getString(), ((ItemEntity) all(ItemEntity.class).get(0)).getItem().getTooltipLines(Item.TooltipContext.EMPTY, p, TooltipFlag.NORMAL).get(0).getString());
    }

    @Test
    void trackerRules() {
        // An unbound tracker fails and spawns nothing.
        assertEquals(InteractionResult.FAIL, s.use(l, p, h).getResult());
        assertTrue(all(T).isEmpty());
        send();
        Game.tick(l, 50);
        Entity o = all(T).get(0), n = o.getType().create(l);
        var t = o.saveWithoutId(new CompoundTag());
        n.load(t);
        // A save, load and save again must give the same tag, with the target's UUID under
        // TargetUUID.
        assertEquals(t.map(), n.saveWithoutId(new CompoundTag()).map());
        assertEquals(z.getUUID(), t.getUUID("TargetUUID"));
        o.discard();
        l.addFreshEntity(n);
        z.setHealth(0);
        Game.tick(l, 150);
        // With its target dead, the loaded copy is removed within 150 ticks, drops no item and the
        // totem sound plays.
        assertTrue(n.isRemoved());
        assertTrue(all(ItemEntity.class).isEmpty());
        assertTrue(l.sounds.contains(SoundEvents.TOTEM_USE));
    }

    @Test
    void clientDrawsAndOpensConfig() {
        var c = new EntityRendererProvider.Context();
        for (var e : List.of(ModEntities.TRACKER_OF_SOULS_PROJECTILE.get(), ModItems.LRAEP_REDNE_PROJECTILE.get()))
            ((EntityRendererProvider) EntityRenderers.PROVIDERS.get(e)).create(c).render(e.create(l), 0, 0, new PoseStack(), null, 0);
        assertEquals(List.of(s.getItem(), ModItems.LRAEP_REDNE.get()), c.getItemRenderer().rendered.stream().map(ItemStack::getItem).toList());
        var m = ModList.get().getModContainerById(FENEKsArtifacts.MODID).get();
        // The mod's config screen factory must make a ConfigurationScreen.
        assertInstanceOf(ConfigurationScreen.class, m.getCustomExtension(IConfigScreenFactory.class).get().createScreen(m, null));
    }
}
