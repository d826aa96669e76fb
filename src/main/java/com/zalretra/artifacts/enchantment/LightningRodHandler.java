/*
 * Implements a shield enchantment that stores a lightning strike and releases it later. A strike
 * on a player holding an enchanted shield is cancelled and instead charges the shield for 600
 * ticks. While the shield is charged, each server tick counts the charge down and emits sparks.
 * The charge discharges when the timer runs out or when the player takes non-lightning damage. The
 * discharge hurts nearby living entities and disorients them. All state lives in the
 * CHARGED_SHIELD component on the held stack, so the charge moves with the item.
 */
package com.zalretra.artifacts.enchantment;

import com.zalretra.artifacts.FENEKsArtifacts;
import com.zalretra.artifacts.component.ChargedShieldData;
import com.zalretra.artifacts.component.ModDataComponents;
import com.zalretra.artifacts.effect.ModEffects;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.EntityStruckByLightningEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class LightningRodHandler {

    private static final ResourceLocation LIGHTNING_ROD_ID =
            ResourceLocation.fromNamespaceAndPath(FENEKsArtifacts.MODID, "lightning_rod");

    /**
     * The offhand is checked before the main hand, so when both hands qualify the offhand shield
     * is used. With checkCharged false, any enchanted shield is returned. With checkCharged true,
     * only a shield whose component says charged is returned, and EMPTY is returned otherwise.
     */
    private ItemStack findShield(Player player, boolean checkCharged) {
        ItemStack main = player.getMainHandItem();
        ItemStack off = player.getOffhandItem();

        if (off.getItem() instanceof ShieldItem && hasEnchantment(off, player)) {
            if (!checkCharged) return off;
            ChargedShieldData data = off.getOrDefault(ModDataComponents.CHARGED_SHIELD.get(), ChargedShieldData.EMPTY);
            if (data.charged()) return off;
        }

        if (main.getItem() instanceof ShieldItem && hasEnchantment(main, player)) {
            if (!checkCharged) return main;
            ChargedShieldData data = main.getOrDefault(ModDataComponents.CHARGED_SHIELD.get(), ChargedShieldData.EMPTY);
            if (data.charged()) return main;
        }

        return ItemStack.EMPTY;
    }

    /**
     * Looks the enchantment up in the level's registry on every call. If the registry lacks the
     * entry, the result is false instead of an exception.
     */
    private boolean hasEnchantment(ItemStack stack, Player player) {
        var enchantment = player.level().registryAccess()
                .registryOrThrow(Registries.ENCHANTMENT)
                .getHolder(LIGHTNING_ROD_ID)
                .orElse(null);
        return enchantment != null && stack.getEnchantmentLevel(enchantment) > 0;
    }

    @SubscribeEvent
    public void onLightningStrike (EntityStruckByLightningEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;

        // Charged state is ignored here, so a second strike on an already charged shield
        // overwrites its data and restarts the timer at 600.
        ItemStack shield = findShield(player, false);
        if (shield.isEmpty()) return;

        var enchantment = player.level().registryAccess()
                .registryOrThrow(Registries.ENCHANTMENT)
                .getHolder(LIGHTNING_ROD_ID)
                .orElse(null);
        if (enchantment == null) return;

        int level = shield.getEnchantmentLevel(enchantment);
        if (level <= 0) return;

        // The enchantment level is saved with the charge so a later discharge can size its radius
        // from it without the enchantment lookup.
        shield.set(ModDataComponents.CHARGED_SHIELD.get(),
                new ChargedShieldData(true, level, 600));

        player.level().playSound(null, player.blockPosition(),
                SoundEvents.LIGHTNING_BOLT_THUNDER, player.getSoundSource(), 1.0F, 1.0F);
        player.level().playSound(null, player.blockPosition(),
                SoundEvents.SHIELD_BLOCK, player.getSoundSource(), 0.8F, 1.5F);

        // Cancelling stops the strike from affecting the player, so the shield absorbs it
        // completely.
        event.setCanceled(true);
    }

    @SubscribeEvent
    public void onPlayerDamaged(LivingDamageEvent.Pre event) {
        if (!(event.getEntity() instanceof Player player)) return;
        // Lightning damage never triggers a discharge. This covers both discharge damage from
        // another charged player and the retaliation damage dealt by the effect handler.
        if (event.getSource().is(DamageTypes.LIGHTNING_BOLT)) return;

        ItemStack shield = findShield(player, true);
        if (shield.isEmpty()) return;

        ChargedShieldData data = shield.getOrDefault(ModDataComponents.CHARGED_SHIELD.get(), ChargedShieldData.EMPTY);
        if (!data.charged()) return;

        if (!player.level().isClientSide()) {
            // The discharge runs only on the server. The component is still cleared on both sides,
            // so the shield stops counting as charged everywhere.
            discharge(player, data.level(), (ServerLevel) player.level());
        }
        shield.set(ModDataComponents.CHARGED_SHIELD.get(), ChargedShieldData.EMPTY);
    }

    @SubscribeEvent
    public void onPlayerTick (PlayerTickEvent.Pre event) {
        Player player = event.getEntity();
        if (player.level().isClientSide()) return;

        ItemStack shield = findShield(player, true);
        if (shield.isEmpty()) return;

        ChargedShieldData data = shield.getOrDefault(ModDataComponents.CHARGED_SHIELD.get(), ChargedShieldData.EMPTY);
        if (!data.charged()) return;

        // Counts down by one per player tick. A charge set at 600 discharges on the 600th tick,
        // when data holding 1 produces newTicks 0.
        int newTicks = data.ticksRemaining() - 1;
        if (newTicks <= 0) {
            discharge(player, data.level(), (ServerLevel) player.level());
            shield.set(ModDataComponents.CHARGED_SHIELD.get(), ChargedShieldData.EMPTY);
        } else {
            shield.set(ModDataComponents.CHARGED_SHIELD.get(),
                    new ChargedShieldData(true, data.level(), newTicks));
        }

        // Sparks are also sent on the tick the charge expires, after the data has been cleared.
        spawnChargeParticles((ServerLevel) player.level(), player);
    }

    private void discharge (Player player, int level, ServerLevel serverLevel) {
        // Radius and damage both scale with the enchantment level
        float radius = switch (level) {
            case 1 -> 3.0F;
            case 2 -> 5.0F;
            case 3 -> 7.0F;
            default -> 3.0F;
        };
        float damage = radius;

        serverLevel.playSound(null, player.blockPosition(),
                SoundEvents.LIGHTNING_BOLT_IMPACT, player.getSoundSource(), 1.0F, 0.8F);

        // Inflating the bounding box by the radius makes a box, not a sphere, so entities near its
        // corners are hit from farther than the radius. The player and dead entities are excluded.
        AABB area = player.getBoundingBox().inflate(radius);
        List<LivingEntity> targets = serverLevel.getEntitiesOfClass(LivingEntity.class, area,
                e -> e != player && e.isAlive());

        for (LivingEntity target : targets) {
            target.hurt(player.damageSources().lightningBolt(), damage);

            // Example: level 3 gives 40 + 60 = 100 ticks of disorientation at amplifier 2. The
            // amplifier starts at 0, so level 1 maps to amplifier 0.
            int duration = 40 + level * 20;
            target.addEffect(new MobEffectInstance(ModEffects.ELECTRICAL_DISORIENTATION, duration, level-1));
        }

        spawnDischargeParticles(serverLevel, player, radius);
    }

    private void spawnChargeParticles(ServerLevel level, Player player) {
        for (int i = 0; i < 2; i++) {
            // Each of the two sparks is placed within half a block horizontally of the player and
            // between one and two blocks above their feet.
            double x = player.getX() + (player.getRandom().nextDouble() - 0.5);
            double y = player.getY() + 1.0 + player.getRandom().nextDouble();
            double z = player.getZ() + (player.getRandom().nextDouble() - 0.5);
            level.sendParticles(
                    ParticleTypes.ELECTRIC_SPARK,
                    x, y, z,
                    1,
                    0.0, 0.02, 0.0,
                    0.01
            );
        }
    }

    private void spawnDischargeParticles(ServerLevel level, Player player, float radius) {
        Vec3 center = player.position();
        for (int i = 0; i < 20; i++) {
            // Twenty points spaced 2π/20 apart, about 18 degrees, trace a ring at the discharge
            // radius half a block above the player's feet.
            double angle = (2 * Math.PI / 20) * i;
            double x = center.x + Math.cos(angle) * radius;
            double z = center.z + Math.sin(angle) * radius;
            level.sendParticles(
                    ParticleTypes.ELECTRIC_SPARK,
                    x, center.y + 0.5, z,
                    2,
                    0.1, 0.1, 0.1,
                    0.02
            );
        }
    }
}
