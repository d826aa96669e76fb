// Stand-in for Minecraft 1.21.1's DamageSources.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.*;

public class DamageSources {
    public DamageSource magic() { return new DamageSource(DamageTypes.MAGIC, null); }

    public DamageSource lightningBolt() { return new DamageSource(DamageTypes.LIGHTNING_BOLT, null); }

    public DamageSource mobAttack(LivingEntity mob) { return new DamageSource(DamageTypes.MOB_ATTACK, mob); }
}
