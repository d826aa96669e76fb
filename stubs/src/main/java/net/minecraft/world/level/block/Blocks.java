// Stand-in for Minecraft 1.21.1's Blocks.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;

public final class Blocks {
    public static final Block AIR = register("air", new Block(0, false, Set.of()));
    public static final Block STONE = solid("stone", 1.5F);
    public static final Block DIRT = solid("dirt", 0.5F);
    public static final Block SHORT_GRASS = register("short_grass", new Block(0, false, Set.of()));
    public static final Block IRON_ORE = register("iron_ore", new Block(3, true, Set.of(BlockTags.IRON_ORES)));
    public static final Block COAL_ORE = register("coal_ore", new Block(3, true, Set.of(BlockTags.COAL_ORES)));
    public static final Block NETHER_QUARTZ_ORE = solid("nether_quartz_ore", 3);
    public static final Block ANCIENT_DEBRIS = solid("ancient_debris", 30);
    public static final Block BEDROCK = solid("bedrock", -1);
    public static final Block OBSIDIAN = solid("obsidian", 50);
    public static final Block CRYING_OBSIDIAN = solid("crying_obsidian", 50);
    public static final Block DRAGON_EGG = solid("dragon_egg", 3);
    public static final Block NETHER_PORTAL = register("nether_portal", new Block(-1, false, Set.of()));
    public static final Block END_PORTAL = register("end_portal", new Block(-1, false, Set.of()));
    public static final Block END_PORTAL_FRAME = solid("end_portal_frame", -1);
    public static final Block END_GATEWAY = register("end_gateway", new Block(-1, false, Set.of()));
    public static final Block RESPAWN_ANCHOR = solid("respawn_anchor", 50);
    public static final Block COMMAND_BLOCK = solid("command_block", -1);
    public static final Block STRUCTURE_BLOCK = solid("structure_block", -1);
    public static final Block BARRIER = solid("barrier", -1);
    public static final Block BEACON = solid("beacon", 3);
    public static final Block DRAGON_HEAD = solid("dragon_head", 1);
    public static final Block DRAGON_WALL_HEAD = solid("dragon_wall_head", 1);
    public static final Block ZOMBIE_HEAD = solid("zombie_head", 1);
    public static final Block ZOMBIE_WALL_HEAD = solid("zombie_wall_head", 1);
    public static final Block SKELETON_SKULL = solid("skeleton_skull", 1);
    public static final Block SKELETON_WALL_SKULL = solid("skeleton_wall_skull", 1);
    public static final Block WITHER_SKELETON_SKULL = solid("wither_skeleton_skull", 1);
    public static final Block WITHER_SKELETON_WALL_SKULL = solid("wither_skeleton_wall_skull", 1);
    public static final Block CREEPER_HEAD = solid("creeper_head", 1);
    public static final Block CREEPER_WALL_HEAD = solid("creeper_wall_head", 1);
    public static final Block PIGLIN_HEAD = solid("piglin_head", 1);
    public static final Block PIGLIN_WALL_HEAD = solid("piglin_wall_head", 1);
    public static final Block PLAYER_HEAD = solid("player_head", 1);
    public static final Block PLAYER_WALL_HEAD = solid("player_wall_head", 1);
    public static final Block PISTON = solid("piston", 1.5F);
    public static final Block PISTON_HEAD = solid("piston_head", 1.5F);
    public static final Block STICKY_PISTON = solid("sticky_piston", 1.5F);
    public static final Block CHEST = register("chest", new ChestBlock());
    public static final Block TRAPPED_CHEST = register("trapped_chest", new ChestBlock());
    public static final Block RED_BED = register("red_bed", new BedBlock(0.2F));
    public static final Block OAK_DOOR = register("oak_door", new DoorBlock(3));

    /**
     * Gives no tags, unlike Minecraft, where blocks such as stone, obsidian or ancient debris
     * belong to several tags.
     */
    private static Block solid(String name, float hardness) {
        return register(name, new Block(hardness, true, Set.<TagKey<Block>>of()));
    }

    private static Block register(String name, Block block) {
        BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(name), block);
        return block;
    }
}
