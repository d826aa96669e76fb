/*
 * Handles a thrown projectile that, on the server, moves the block it hits (or a connected group
 * of chests) next to its owner, or teleports a hit entity in front of the owner, hurting the owner
 * each time. Moving a block works in order: reject the block, collect its parts, choose a target
 * spot, check that every part fits, save the block-entity data, clear the old positions, place the
 * blocks, restore their data, and then notify chest neighbours. Every path ends by discarding the
 * projectile.
 */
package com.zalretra.artifacts.item;

import com.zalretra.artifacts.init.ModItems;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

public class LraepRedneProjectile extends ThrowableItemProjectile {

    /**
     * Matched by block in onHitBlock, not by exact state, so any state of a listed block also
     * counts.
     */
    private static final Set<BlockState> BLACKLIST = Set.of(
        Blocks.BEDROCK.defaultBlockState(),
        Blocks.OBSIDIAN.defaultBlockState(),
        Blocks.CRYING_OBSIDIAN.defaultBlockState(),
        Blocks.DRAGON_EGG.defaultBlockState(),
        Blocks.NETHER_PORTAL.defaultBlockState(),
        Blocks.END_PORTAL.defaultBlockState(),
        Blocks.END_PORTAL_FRAME.defaultBlockState(),
        Blocks.END_GATEWAY.defaultBlockState(),
        Blocks.RESPAWN_ANCHOR.defaultBlockState(),
        Blocks.COMMAND_BLOCK.defaultBlockState(),
        Blocks.STRUCTURE_BLOCK.defaultBlockState(),
        Blocks.BARRIER.defaultBlockState(),
        Blocks.BEACON.defaultBlockState(),
        Blocks.DRAGON_HEAD.defaultBlockState(),
        Blocks.DRAGON_WALL_HEAD.defaultBlockState(),
        Blocks.ZOMBIE_HEAD.defaultBlockState(),
        Blocks.ZOMBIE_WALL_HEAD.defaultBlockState(),
        Blocks.SKELETON_SKULL.defaultBlockState(),
        Blocks.SKELETON_WALL_SKULL.defaultBlockState(),
        Blocks.WITHER_SKELETON_SKULL.defaultBlockState(),
        Blocks.WITHER_SKELETON_WALL_SKULL.defaultBlockState(),
        Blocks.CREEPER_HEAD.defaultBlockState(),
        Blocks.CREEPER_WALL_HEAD.defaultBlockState(),
        Blocks.PIGLIN_HEAD.defaultBlockState(),
        Blocks.PIGLIN_WALL_HEAD.defaultBlockState(),
        Blocks.PLAYER_HEAD.defaultBlockState(),
        Blocks.PLAYER_WALL_HEAD.defaultBlockState(),
        Blocks.PISTON.defaultBlockState(),
        Blocks.PISTON_HEAD.defaultBlockState(),
        Blocks.STICKY_PISTON.defaultBlockState()
    );

    /**
     * Used by the entity type factory when the game creates or loads the entity.
     */
    public LraepRedneProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) {
        super(type, level);
    }

    /**
     * Used when throwing; the shooter becomes the owner, who later takes the damage and receives
     * the block or entity.
     */
    public LraepRedneProjectile(Level level, LivingEntity shooter) {
        super(ModItems.LRAEP_REDNE_PROJECTILE.get(), shooter, level);
    }

    /**
     * Supplies the item the projectile shows when no other item was set on it.
     */
    @Override
    protected Item getDefaultItem() {
        return ModItems.LRAEP_REDNE.get();
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        super.onHitBlock(result);
        // The parent hit handling runs on both sides, but blocks are moved only on the server.
        if (this.level().isClientSide) return;

        BlockPos hitPos = result.getBlockPos();
        BlockState state = this.level().getBlockState(hitPos);
        
        // Blacklist check
        for (BlockState blacklisted : BLACKLIST) {
            // Any blacklisted block simply consumes the projectile, with no cost to the owner.
            if (state.is(blacklisted.getBlock())) {
                this.discard();
                return;
            }
        }

        // Check if solid (fluids/air, void, etc.)
        VoxelShape shape = state.getCollisionShape(this.level(), hitPos);
        // Blocks with no collision shape, such as plants, are not moved.
        if (shape.isEmpty()) {
            this.discard();
            return;
        }

        // The cast assumes the owner is a player. If the owner is gone, nothing happens.
        Player owner = (Player) this.getOwner();
        if (owner == null) {
            this.discard();
            return;
        }

        // Blocks that pass this test are broken with drops instead of moved, costing the owner 1
        // damage.
        if (state.getBlock() instanceof BedBlock ||
            state.getBlock() instanceof DoorBlock ||
            state.getBlock() == Blocks.PISTON ||
            state.getBlock() == Blocks.STICKY_PISTON ||
            state.getBlock() == Blocks.PISTON_HEAD) {
            this.level().destroyBlock(hitPos, true);
            owner.hurt(this.damageSources().magic(), 1.0F);
            this.discard();
            return;
        }

        // For a chest this may be several positions. For any other block it is only the hit
        // position.
        List<BlockPos> allParts = new ArrayList<>();
        collectAllParts(hitPos, state, allParts);

        // Find spot
        BlockPos baseTarget = findEmptySpot(owner);
        // Fails when none of the 27 spots around the player is empty.
        if (baseTarget == null) {
            this.discard();
            return;
        }
        // Every part must land on an empty spot or on one that the parts themselves leave.
        for (BlockPos part : allParts) {
            // Every part keeps its place relative to the hit block. For example, with a chest pair
            // at (10,64,5) and (11,64,5) and a target of (0,70,0), the offset is (-10,6,-5),
            // giving (0,70,0) and (1,70,0). findEmptySpot checked only the target itself, so the
            // other parts are checked here.
            BlockPos newPos = part.offset(baseTarget.subtract(hitPos));
            // A destination may be occupied by another part of the same group, because that part
            // is cleared before placement.
            if (!this.level().isEmptyBlock(newPos) && !allParts.contains(newPos)) {
                this.discard();
                return;
            }
        }
        
        // 1. Save elements for multiple blocks
        Map<BlockPos, CompoundTag> tags = new HashMap<>();
        Map<BlockPos, BlockState> states = new HashMap<>();
        
        // The states and data are captured before anything is removed, since setting a position to
        // air destroys its block entity.
        for (BlockPos part : allParts) {
            BlockState partState = this.level().getBlockState(part);
            BlockEntity be = this.level().getBlockEntity(part);
            
            if (be != null) {
                tags.put(part, be.saveWithoutMetadata(this.level().registryAccess()));
                // Emptying the container first leaves nothing to spill when the block is replaced
                // with air, so the items exist only in the saved tag.
                if (be instanceof Container container) {
                    container.clearContent(); // Contents are restored from the saved tag
                }
            }
            states.put(part, partState);
        }

        // 2. Clear old spots
        BlockPos offset = baseTarget.subtract(hitPos);
        // All parts are cleared before any are placed. Otherwise a new block landing on an old
        // part's position would be wiped by that later clearing.
        for (BlockPos part : allParts) {
            // Clients are told the old state was the hit block's state, even for the other parts
            // of a group.
            this.level().setBlock(part, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
            this.level().sendBlockUpdated(part, state, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
        }

        // 3. Place blocks at new spots
        for (Map.Entry<BlockPos, BlockState> entry : states.entrySet()) {
            // HashMap iteration order is unspecified, so parts are placed in no fixed order.
            BlockPos oldPos = entry.getKey();
            BlockPos newPos = oldPos.offset(offset);
            BlockState newState = entry.getValue();
            
            this.level().setBlock(newPos, newState, Block.UPDATE_ALL);
            this.level().sendBlockUpdated(newPos, this.level().getBlockState(newPos), newState, Block.UPDATE_ALL);

            // Re-apply tags
            if (tags.containsKey(oldPos)) {
                BlockEntity newBe = this.level().getBlockEntity(newPos);
                if (newBe != null) {
                    // Restores the saved data, including container contents, into the block entity
                    // created at the new position.
                    newBe.loadWithComponents(tags.get(oldPos), this.level().registryAccess());
                }
            }
        }
        
        // Notify neighbors once after everything is placed to trigger chest/multiblock connection logic
        for (BlockPos part : allParts) {
            // Runs after all placement, so each chest can see its moved partner when neighbours
            // update.
            BlockPos newPos = part.offset(offset);
            BlockEntity newBe = this.level().getBlockEntity(newPos);
            if (newBe instanceof ChestBlockEntity) {
                // For chests, we want to trigger the "neighbors changed" logic so they pair up
                this.level().updateNeighborsAt(newPos, this.level().getBlockState(newPos).getBlock());
            }
        }

        // A successful move costs the owner 3 magic damage.
        owner.hurt(this.damageSources().magic(), 3.0F);
        this.level().playSound(null, owner.getX(), owner.getY(), owner.getZ(), 
            SoundEvents.ENDERMAN_TELEPORT, SoundSource.PLAYERS, 1.0f, 1.0f);
        this.discard();
    }

    /**
     * A breadth-first search over the six face neighbours collects every position connected to the
     * start through the same chest block. A row of four touching chests of one kind therefore
     * moves as a unit. The visited set keeps each position from being added twice.
     */
    private void collectAllParts(BlockPos start, BlockState state, List<BlockPos> collected) {
        // Non-chest blocks are moved as a single position.
        if (!isMultiBlock(state)) {
            collected.add(start);
            return;
        }

        // Simple BFS to find connected blocks of the same multi-block type
        Queue<BlockPos> queue = new LinkedList<>();
        queue.add(start);
        Set<BlockPos> visited = new HashSet<>();

        while (!queue.isEmpty()) {
            BlockPos current = queue.poll();
            // A position can be queued more than once before it is visited, so repeats are skipped
            // here.
            if (visited.contains(current)) continue;
            visited.add(current);

            BlockState currentState = this.level().getBlockState(current);
            if (currentState.getBlock() == state.getBlock()) {
                collected.add(current);
                for (Direction dir : Direction.values()) {
                    BlockPos neighbor = current.relative(dir);
                    if (!visited.contains(neighbor)) {
                        BlockState neighborState = this.level().getBlockState(neighbor);
                        if (neighborState.getBlock() == state.getBlock()) {
                            queue.add(neighbor);
                        }
                    }
                }
            }
        }
    }

    /**
     * Only regular and trapped chests are grouped, and each kind groups only with itself.
     */
    private boolean isMultiBlock(BlockState state) {
        return state.getBlock() == Blocks.CHEST || state.getBlock() == Blocks.TRAPPED_CHEST;
    }

    /**
     * Gathers every empty position in a 3x3x3 box of x and z from -1 to 1 and y from 0 to 2,
     * measured from the player's feet block, then returns one at random.
     */
    private BlockPos findEmptySpot(Player player) {
        BlockPos playerPos = player.blockPosition();
        
        // Pick a random empty spot in the 3x3x3 area at and above the player's feet
        List<BlockPos> emptySpots = new ArrayList<>();
        for (int x = -1; x <= 1; x++) {
            for (int y = 0; y <= 2; y++) {
                for (int z = -1; z <= 1; z++) {
                    BlockPos checkPos = playerPos.offset(x, y, z);
                    if (this.level().isEmptyBlock(checkPos)) {
                        emptySpots.add(checkPos);
                    }
                }
            }
        }
        
        // Returns null when the player is fully enclosed, so the caller discards the projectile.
        if (emptySpots.isEmpty()) return null;
        
        return emptySpots.get(this.level().random.nextInt(emptySpots.size()));
    }

    /**
     * Teleports the entity hit to one block beside the owner, at the owner's height, along the
     * owner's horizontal facing. For example, an owner facing east at x=5, z=3 gets the entity at
     * x=6, z=3.
     */
    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
        // As with blocks, the effect applies only on the server.
        if (this.level().isClientSide) return;

        Player owner = (Player) this.getOwner();
        if (owner == null) {
            this.discard();
            return;
        }

        // Hit entity is teleported one block in front of the owner's facing direction
        result.getEntity().teleportTo(owner.getX() + owner.getDirection().getStepX(), owner.getY(), owner.getZ() + owner.getDirection().getStepZ());
        
        // An entity hit costs the owner 2 magic damage, less than moving a block.
        owner.hurt(this.damageSources().magic(), 2.0F);
        this.level().playSound(null, owner.getX(), owner.getY(), owner.getZ(), 
            SoundEvents.ENDERMAN_TELEPORT, SoundSource.PLAYERS, 1.0f, 1.0f);
        this.discard();
    }
}
