// Stand-in for Minecraft 1.21.1's ThrowableProjectile.
package net.minecraft.world.entity.projectile;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
    }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
        this(type, level);
        setPos(shooter.getX(), shooter.getEyeY() - 0.1, shooter.getZ());
        setOwner(shooter);
    }

    @Override
    public void tick() {
        super.tick();
        HitResult hit = findHit();
        if (hit != null) onHit(hit);
        if (isRemoved()) return;
        move(MoverType.SELF, getDeltaMovement());
        // There is no water drag here, though Minecraft slows a throwable in water by 0.8 instead
        // of 0.99.
        setDeltaMovement(getDeltaMovement().scale(0.99).add(new Vec3(0, -0.03, 0)));
        // The cutoff here is y -64, while Minecraft's is the level's lowest build height minus 64.
        if (getY() < -64) discard();
    }

    // Walks the move in small steps; the first pickable entity or block with a collision shape is hit
    private HitResult findHit() {
        Vec3 motion = getDeltaMovement();
        int steps = Math.max(1, (int) Math.ceil(motion.length() / 0.1));
        for (int i = 1; i <= steps; i++) {
            Vec3 p = position().add(motion.scale((double) i / steps));
            List<Entity> entities = level().getEntitiesOfClass(Entity.class, new AABB(p.x, p.y, p.z, p.x, p.y, p.z).inflate(0.2),
                    e -> e != this && e != getOwner() && e.isPickable());
            if (!entities.isEmpty()) return new EntityHitResult(entities.get(0));
            BlockPos pos = BlockPos.containing(p.x, p.y, p.z);
            if (!level().getBlockState(pos).getCollisionShape(level(), pos).isEmpty()) return new BlockHitResult(pos);
        }
        return null;
    }
}
