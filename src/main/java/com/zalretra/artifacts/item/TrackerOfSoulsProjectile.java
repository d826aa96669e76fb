/*
 * An entity that glides to a point above a target entity and bobs there. After a fixed lifetime it
 * ends in one of two ways: it drops a copy of its stored tracker stack as an item, or, if that
 * stack is bound to a target that is missing or dead, it plays a totem sound and drops nothing.
 * Callers set the target UUID and the stack after construction. Those values, the age and the last
 * hover point are all written to save data so they survive reloads.
 */
package com.zalretra.artifacts.item;

import com.zalretra.artifacts.component.ModDataComponents;
import com.zalretra.artifacts.component.TrackerOfSoulsData;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class TrackerOfSoulsProjectile extends Entity {

    /**
     * Distances are in blocks and speeds in blocks per tick. LIFETIME is in ticks, so 200 ticks is
     * ten seconds at the normal 20 ticks per second.
     */
    private static final double HOVER_HEIGHT  = 2.0;
    private static final double SPEED         = 0.08;
    private static final double BOB_SPEED     = 0.05;
    private static final double BOB_AMOUNT    = 0.01;
    private static final int    LIFETIME      = 200;

    /**
     * Counts ticks since spawn. It drives both the bobbing phase and the lifetime check, and it is
     * saved so a reload does not restart the countdown.
     */
    private int age = 0;
    private UUID targetUUID;
    /**
     * Never null; an empty stack means nothing is dropped on expiry.
     */
    private ItemStack trackerStack = ItemStack.EMPTY;
    /**
     * The last hover point. It is kept when the target can't be found, so the entity keeps heading
     * to where the target was last seen.
     */
    private double tx, ty, tz;

    public TrackerOfSoulsProjectile(EntityType<?> type, Level level) {
        super(type, level);
        // Lets move() pass through blocks instead of colliding with them.
        this.noPhysics = true;
    }

    public void setTargetUUID(UUID uuid)      { this.targetUUID = uuid; }

    /**
     * Copied so later changes to the caller's stack do not change what gets dropped.
     */
    public void setTrackerStack(ItemStack stack) { this.trackerStack = stack.copy(); }

    @Override
    public void tick() {
        super.tick();
        age++;

        // Without a target there is no steering, so any existing motion just decays through the
        // damping below.
        if (targetUUID != null) {
            // The target lookup needs a ServerLevel. On a client, the entity steers toward
            // whatever tx/ty/tz already hold.
            if (level() instanceof ServerLevel serverLevel) {
                Entity target = serverLevel.getEntity(targetUUID);
                if (target != null && target.isAlive()) {
                    // Hover above the target's head
                    this.tx = target.getX();
                    this.ty = target.getY() + target.getBbHeight() + HOVER_HEIGHT;
                    this.tz = target.getZ();
                }
            }
            Vec3 targetPos = new Vec3(tx, ty, tz);
            Vec3 current   = position();
            Vec3 diff      = targetPos.subtract(current);
            double dist    = diff.length();

            // Beyond half a block it steers toward the point; within it, it bobs in place.
            if (dist > 0.5) {
                // Speed is 5% of the distance, capped at 0.16. At 2 blocks that gives 0.1; at 4
                // blocks, 0.2 is capped to 0.16.
                double speed = Math.min(SPEED * 2, dist * 0.05);
                Vec3 dir = diff.normalize();
                Vec3 newMotion = dir.scale(speed);
                // Each tick closes only 20% of the gap between current and desired velocity, which
                // smooths turns and starts.
                setDeltaMovement(
                        getDeltaMovement().x + (newMotion.x - getDeltaMovement().x) * 0.2,
                        getDeltaMovement().y + (newMotion.y - getDeltaMovement().y) * 0.2,
                        getDeltaMovement().z + (newMotion.z - getDeltaMovement().z) * 0.2
                );
            } else {
                // Vertical velocity follows a sine of age with amplitude 0.01 and a period of
                // about 126 ticks (2π / 0.05).
                setDeltaMovement(0, Math.sin(age * BOB_SPEED) * BOB_AMOUNT, 0);
            }
        }

        // A 3% damping is applied after steering on every tick, so the velocity actually used is
        // slightly below the blended value.
        setDeltaMovement(getDeltaMovement().scale(0.97));
        move(MoverType.SELF, getDeltaMovement());

        // Expiry runs only on the server, so the item is spawned once.
        if (!level().isClientSide() && age >= LIFETIME) {
            dropAsItem();
            discard();
        }
    }

    private void dropAsItem() {
        if (trackerStack.isEmpty()) {
            return;
        }
        TrackerOfSoulsData data = trackerStack.get(ModDataComponents.TRACKER_OF_SOULS_DATA.get());
        if (data != null && data.bound()) {
            if (level() instanceof ServerLevel serverLevel) {
                Entity target = serverLevel.getEntity(data.targetUUID().orElse(null));
                // Reached only for a bound stack whose target is missing or dead. The sound
                // replaces the drop, so the stack is discarded with the entity.
                if (target == null || !target.isAlive()) {
                    level().playSound(null, getX(), getY(), getZ(),
                            SoundEvents.TOTEM_USE,
                            getSoundSource(), 0.8F, 1.2F);
                    return;
                }
            }
        }
        // Copied again so the dropped item never shares its stack with this entity.
        ItemEntity item = new ItemEntity(level(), getX(), getY(), getZ(), trackerStack.copy());
        level().addFreshEntity(item);
    }

    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) {}

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        // Missing keys read as zero or empty, so an untouched tag restarts age and resets the
        // hover point to the origin.
        age = tag.getInt("Age");
        if (tag.hasUUID("TargetUUID")) targetUUID = tag.getUUID("TargetUUID");
        if (tag.contains("TrackerStack")) {
            trackerStack = ItemStack.parseOptional(level().registryAccess(), tag.getCompound("TrackerStack"));
        }
        tx = tag.getDouble("TX");
        ty = tag.getDouble("TY");
        tz = tag.getDouble("TZ");
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        tag.putInt("Age", age);
        if (targetUUID != null) tag.putUUID("TargetUUID", targetUUID);
        // Empty stacks are not written, which matches the contains() check when reading.
        if (!trackerStack.isEmpty()) {
            tag.put("TrackerStack", trackerStack.save(level().registryAccess()));
        }
        tag.putDouble("TX", tx);
        tag.putDouble("TY", ty);
        tag.putDouble("TZ", tz);
    }

    /**
     * Keeps the entity from being targeted by player interaction rays.
     */
    @Override public boolean isPickable() { return false; }
}
