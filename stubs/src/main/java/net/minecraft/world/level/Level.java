// Stand-in for Minecraft 1.21.1's Level.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public abstract class Level {
    public static final ResourceKey<Level> OVERWORLD = dimension("overworld");
    public static final ResourceKey<Level> NETHER = dimension("the_nether");
    public static final ResourceKey<Level> END = dimension("the_end");

    /**
     * Fixed to false, so every Level here acts as the server side; Minecraft sets it per side.
     */
    public final boolean isClientSide = false;
    public final RandomSource random;
    public final List<SoundEvent> sounds = new ArrayList<>();
    protected final List<Entity> entities = new ArrayList<>();
    protected long gameTime;
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final DamageSources damageSources = new DamageSources();

    protected Level(ResourceKey<Level> dimension, long seed) {
        this.dimension = dimension;
        this.random = RandomSource.create(seed);
    }

    private static ResourceKey<Level> dimension(String name) {
        ResourceKey<Registry<Level>> registry = ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("dimension"));
        return ResourceKey.create(registry, ResourceLocation.withDefaultNamespace(name));
    }

    public boolean isClientSide() { return isClientSide; }

    public ResourceKey<Level> dimension() { return dimension; }

    public RegistryAccess registryAccess() { return RegistryAccess.INSTANCE; }

    public RandomSource getRandom() { return random; }

    public long getGameTime() { return gameTime; }

    public DamageSources damageSources() { return damageSources; }

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    public boolean isEmptyBlock(BlockPos pos) { return getBlockState(pos).isAir(); }

    // A replaced container drops what it still holds; a block entity block gets a fresh block entity
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored and true is always returned, while Minecraft returns false outside the
        // build height or for an unchanged state.
        if (blockEntities.remove(pos) instanceof Container container) {
            for (int i = 0; i < container.getContainerSize(); i++) {
                if (!container.getItem(i).isEmpty()) drop(pos, container.getItem(i));
            }
        }
        blocks.put(pos, state);
        if (state.getBlock() instanceof EntityBlock block) blockEntities.put(pos, block.newBlockEntity(pos, state));
        return true;
    }

    public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) return false;
        // Drops the block's own item, where Minecraft runs the block's loot table.
        if (dropBlock && !new ItemStack(state.getBlock().asItem()).isEmpty()) drop(pos, new ItemStack(state.getBlock().asItem()));
        return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    private void drop(BlockPos pos, ItemStack stack) {
        addFreshEntity(new ItemEntity(this, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, stack));
    }

    /**
     * Empty here; Minecraft sends the change to clients.
     */
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    /**
     * Empty here; Minecraft updates the neighbouring blocks.
     */
    public void updateNeighborsAt(BlockPos pos, Block block) {
    }

    /**
     * Only records the sound; nothing is played.
     */
    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> filter) {
        return entities.stream().filter(e -> !e.isRemoved() && type.isInstance(e) && e.getBoundingBox().intersects(area))
                .map(type::cast).filter(filter).toList();
    }
}
