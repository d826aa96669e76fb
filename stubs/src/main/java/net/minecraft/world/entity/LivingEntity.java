// Stand-in for Minecraft 1.21.1's LivingEntity.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.syncher.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.living.*;

public abstract class LivingEntity extends Entity {
    public float xxa;
    public float zza;
    private float health = 20.0F;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) {}

    /**
     * Nothing is saved or loaded here, while Minecraft stores health, effects and more.
     */
    @Override protected void readAdditionalSaveData(CompoundTag tag) {}

    @Override protected void addAdditionalSaveData(CompoundTag tag) {}

    public float getHealth() { return health; }

    /**
     * Health is clamped against a fixed maximum of 20 here, not Minecraft's max-health attribute,
     * so setHealth(25) stores 20.
     */
    public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }

    public float getMaxHealth() { return 20.0F; }

    @Override
    public boolean isAlive() { return super.isAlive() && health > 0; }

    @Override
    public boolean isPickable() { return isAlive(); }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // The raw amount is subtracted with no invulnerability ticks, armor or absorption, unlike
        // Minecraft.
        if (!isAlive()) return false;
        NeoForge.EVENT_BUS.post(new LivingDamageEvent.Pre(this, source));
        setHealth(health - amount);
        return true;
    }

    @Override
    public void tick() {
        super.tick();
        tickEffects();
    }

    private void tickEffects() {
        for (MobEffectInstance effect : List.copyOf(activeEffects.values())) {
            MobEffect type = effect.getEffect().value();
            if (type.shouldApplyEffectTickThisTick(effect.getDuration(), effect.getAmplifier())
                    && !type.applyEffectTick(this, effect.getAmplifier())) {
                activeEffects.remove(type);
            } else if (effect.tickDown() <= 0) {
                NeoForge.EVENT_BUS.post(new MobEffectEvent.Expired(this, effect));
                activeEffects.remove(type);
            }
        }
    }

    public boolean addEffect(MobEffectInstance effect) {
        // Any instance of the same effect is replaced here, while Minecraft may refuse the effect
        // or merge it into the current one.
        activeEffects.put(effect.getEffect().value(), effect);
        return true;
    }

    public boolean hasEffect(Holder<MobEffect> effect) { return activeEffects.containsKey(effect.value()); }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return activeEffects.get(effect.value()); }

    public boolean removeEffect(Holder<MobEffect> effect) {
        MobEffectInstance instance = activeEffects.get(effect.value());
        NeoForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, instance));
        if (instance == null) return false;
        activeEffects.remove(effect.value());
        return true;
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }

    public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }
}
