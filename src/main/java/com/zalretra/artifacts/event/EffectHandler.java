/*
 * Supplies the behaviour around the disorientation effect that lives outside the effect itself.
 * Damage dealt to a disoriented entity by another living entity shocks the attacker back. Mobs
 * have their AI restored when the effect expires or is removed on the server, undoing the flag
 * that the effect sets each tick.
 */
package com.zalretra.artifacts.event;

import com.zalretra.artifacts.effect.ModEffects;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;

public class EffectHandler {

    @SubscribeEvent
    public void onEntityDamage(LivingDamageEvent.Pre event) {
        LivingEntity target = event.getEntity();
        if (!target.hasEffect(ModEffects.ELECTRICAL_DISORIENTATION)) return;

        // The retaliation source carries no attacking entity, so it cannot trigger another round
        // of retaliation against the disoriented entity.
        if (event.getSource().getEntity() instanceof LivingEntity attacker) {
            if (attacker == target) return;

            int amplifier = target.getEffect(ModEffects.ELECTRICAL_DISORIENTATION).getAmplifier();
            // Example: amplifier 1, from a level 2 discharge, returns 3 damage to the attacker.
            float damage = 2.0F + amplifier;

            attacker.hurt(target.damageSources().lightningBolt(), damage);
        }
    }

    @SubscribeEvent
    public void onEffectExpired (MobEffectEvent.Expired event) {
        if (event.getEffectInstance().is(ModEffects.ELECTRICAL_DISORIENTATION)) {
            if (event.getEntity() instanceof Mob mob && !event.getEntity().level().isClientSide()) {
                mob.setNoAi(false);
            }
        }
    }

    @SubscribeEvent
    public void onEffectRemoved (MobEffectEvent.Remove event) {
        // The removal event can carry no instance, so a null check comes before the effect
        // comparison.
        if (event.getEffectInstance() != null && event.getEffectInstance().is(ModEffects.ELECTRICAL_DISORIENTATION)) {
            if (event.getEntity() instanceof Mob mob && !event.getEntity().level().isClientSide()) {
                mob.setNoAi(false);
            }
        }
    }

}
