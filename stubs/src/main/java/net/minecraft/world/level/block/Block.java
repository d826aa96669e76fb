// Stand-in for Minecraft 1.21.1's Block.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.*;

public class Block {
    public static final int UPDATE_ALL = 3;
    final float hardness;
    final boolean collision;
    final Set<TagKey<Block>> tags;
    private final BlockState defaultState = new BlockState(this);

    public Block(float hardness, boolean collision, Set<TagKey<Block>> tags) {
        this.hardness = hardness;
        this.collision = collision;
        this.tags = tags;
    }

    public final BlockState defaultBlockState() { return defaultState; }

    public float hardness() { return hardness; }

    public boolean hasCollision() { return collision; }

    /**
     * Tags are fixed at construction here; Minecraft binds block tags from data packs.
     */
    public boolean is(TagKey<Block> tag) { return tags.contains(tag); }

    public Item asItem() {
        return BuiltInRegistries.ITEM.stream().filter(i -> i instanceof BlockItem b && b.getBlock() == this)
                .findFirst().orElse(Items.AIR);
    }
}
