// Stand-in for Minecraft 1.21.1's MobEffect.
package net.minecraft.world.effect;

import net.minecraft.world.entity.*;

public class MobEffect {
    protected MobEffect(MobEffectCategory category, int color) {
    }

    // False removes the effect
    public boolean applyEffectTick(LivingEntity entity, int amplifier) { return true; }

    public boolean shouldApplyEffectTickThisTick(int tickCount, int amplifier) { return false; }
}
