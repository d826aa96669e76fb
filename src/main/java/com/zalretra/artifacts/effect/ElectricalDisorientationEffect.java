/*
 * Freezes whatever carries the effect, on every tick it is active. Mobs have their AI switched
 * off, which is only switched back on when the effect expires or is removed. Players lose
 * horizontal motion and movement input but can still fall.
 */
package com.zalretra.artifacts.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

public class ElectricalDisorientationEffect extends MobEffect {

    public ElectricalDisorientationEffect() {
        // Registered as a harmful effect. The second argument is the colour passed to the base
        // constructor.
        super(MobEffectCategory.HARMFUL, 0xFFFF);
    }

    @Override
    public boolean applyEffectTick (LivingEntity entity, int amplifier) {
        if (entity instanceof Mob mob) {
            // The no-AI flag persists after the effect ends unless it is cleared, which the expiry
            // and removal handlers do for mobs on the server.
            mob.setNoAi(true);
        } else if (entity instanceof Player player) {

            double currentY = player.getDeltaMovement().y;
            // Clamping vertical speed to at most zero cancels jumps and upward knockback while
            // letting gravity continue, so a player disoriented in midair still falls instead of
            // hovering.
            player.setDeltaMovement(0, Math.min(0, currentY), 0);

            // Zeroing the strafe and forward inputs each tick stops the player from moving
            // themselves between the velocity resets.
            player.xxa = 0.0F;
            player.zza = 0.0F;
        }
        // Returning true keeps the effect active rather than removing it after this tick.
        return true;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick (int tickCount, int amplifier) {

        // Returning true unconditionally makes the freeze run on every tick at every amplifier.
        return true;
    }
}
