/*
 * Tests throwing the lraep redne and what its projectile brings back, and the enderman drop
 * chance. hit() places a block three blocks south of the player, has the player throw one of two
 * redne and ticks 20 times; the expected health adds up over hits in one test, since the same
 * player is used.
 */
package com.zalretra.artifacts;

import static org.junit.jupiter.api.Assertions.*;

import com.zalretra.artifacts.init.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.living.*;
import org.junit.jupiter.api.*;

class LraepRedneTest {
    ServerLevel level = Game.level(Level.OVERWORLD);
    Player player = Game.player(level);
    BlockPos at = new BlockPos(0, 65, 3);

    <T extends Entity> List<T> all(Class<T> c) {
        // Searches 9 blocks around the target spot, so it covers both the player and the spot.
        return level.getEntitiesOfClass(c, new AABB(at).inflate(9), e -> true);
    }

    void put(Block b, BlockPos p) {
        level.setBlock(p, b.defaultBlockState(), 3);
        // Any container placed gets 4 diamonds in slot 4, so moved contents can be checked.
        if (level.getBlockEntity(p) instanceof Container c) c.setItem(4, new ItemStack(Items.DIAMOND, 4));
    }

    /**
     * Lists positions holding b in a cube of side 2r + 1 around (0, 65, 0), ordered by z, then y,
     * then x; for r = 1, index 0 is (-1, 64, -1) and index 1 is (0, 64, -1).
     */
    List<BlockPos> box(int r, Block b) {
        int n = 2 * r + 1;
        return java.util.stream.IntStream.range(0, n * n * n).mapToObj(i -> new BlockPos(i % n - r, i / n % n + 65 - r, i / n / n - r))
                .filter(p -> level.getBlockState(p).is(b)).toList();
    }

    void hit(Block b, float health) {
        put(b, at);
        var s = new ItemStack(ModItems.LRAEP_REDNE.get(), 2);
        player.getInventory().items.set(0, s);
        s.use(level, player, InteractionHand.MAIN_HAND);
        Game.tick(level, 20);
        assertEquals(health, player.getHealth());
    }

    int drops(Level l, EntityType<? extends LivingEntity> t) {
        var d = new ArrayList<ItemEntity>();
        // Posts 2000 drop events, each with a fresh mob, into one shared list, so the size counts
        // every drop.
        for (int i = 0; i < 2000; i++) NeoForge.EVENT_BUS.post(new LivingDropsEvent(t.create(l), d));
        return d.size();
    }

    @Test
    void throwBringsAChest() {
        // The chest ends up within a block of (0, 65, 0) and is the only chest within three, with
        // its diamonds still in slot 4; only the player is left nearby.
        hit(Blocks.CHEST, 17);
        var c = box(1, Blocks.CHEST);
        assertEquals(c, box(3, Blocks.CHEST));
        assertEquals(4, ((Container) level.getBlockEntity(c.get(0))).getItem(4).getCount());
        assertEquals(List.of(player), all(Entity.class));
    }

    @Test
    void whatIsHitDecides() {
        // Obsidian costs nothing, the bed and the door cost one health each and both end up as
        // items, and grass costs nothing.
        hit(Blocks.OBSIDIAN, 20);
        hit(Blocks.RED_BED, 19);
        hit(Blocks.OAK_DOOR, 18);
        assertEquals(2, all(ItemEntity.class).size());
        hit(Blocks.SHORT_GRASS, 18);
        var z = EntityType.ZOMBIE.create(level);
        z.setPos(0.5, 64, 3);
        level.addFreshEntity(z);
        // Hitting nothing with a zombie in the way costs 2 and moves the zombie from (0, 64, 3) to
        // (0, 64, 1).
        hit(Blocks.AIR, 16);
        assertEquals(new BlockPos(0, 64, 1), z.blockPosition());
        z.discard();
        put(Blocks.CHEST, at.offset(1, 0, 0));
        // A chest with another beside it costs 3 and both arrive one block apart in x.
        hit(Blocks.CHEST, 13);
        var c = box(3, Blocks.CHEST);
        assertEquals(new BlockPos(1, 0, 0), c.get(1).subtract(c.get(0)));
        // Fills every air block in the cube around (0, 65, 0) with stone; the throws after it
        // leave health at 13.
        box(1, Blocks.AIR).forEach(p -> put(Blocks.STONE, p));
        hit(Blocks.AIR, 13);
        for (int i = 0; i < 2; i++) put(Blocks.AIR, new BlockPos(0, 65, i));
        put(Blocks.CHEST, at.offset(1, 0, 0));
        hit(Blocks.CHEST, 13);
    }

    @Test
    void endermenDropIt() {
        // About 5% of overworld endermen drop it (100 of 2000, give or take 30), about 10% in the
        // End, and zombies never do.
        assertEquals(100, drops(level, EntityType.ENDERMAN), 30);
        assertEquals(200, drops(Game.level(Level.END), EntityType.ENDERMAN), 40);
        assertEquals(0, drops(level, EntityType.ZOMBIE));
    }
}
