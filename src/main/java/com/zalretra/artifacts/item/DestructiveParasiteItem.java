/*
 * Creates an item that, while carried by a survival or adventure player, feeds on something on a
 * server-side timer. Each inventory tick first checks a per-player cooldown stored in the player's
 * persistent data. It then tries four feeding sources in order: dropped items nearby, items in the
 * main inventory, hunger, and health. The first source that succeeds ends the attempt and sets the
 * next cooldown. Every feeding grants either saturation (for food) or one random effect from a
 * fixed list.
 */
package com.zalretra.artifacts.item;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class DestructiveParasiteItem extends Item {

    /**
     * The cooldown is keyed on the player rather than the stack, so every parasite a player
     * carries shares one timer. After one parasite feeds, the others return early.
     */
    private static final String COOLDOWN_KEY = "DestructiveParasiteFeedCooldown";
    private static final int BASE_COOLDOWN_TICKS = 200;
    private static final double EAT_RADIUS = 3.0D;

    /**
     * Sixteen effects, helpful and harmful mixed, each equally likely to be picked by
     * giveRandomEffects.
     */
    private static final Holder<MobEffect>[] RANDOM_EFFECTS = new Holder[] {
        MobEffects.REGENERATION,
        MobEffects.DAMAGE_RESISTANCE,
        MobEffects.MOVEMENT_SPEED,
        MobEffects.JUMP,
        MobEffects.NIGHT_VISION,
        MobEffects.FIRE_RESISTANCE,
        MobEffects.WATER_BREATHING,
        MobEffects.ABSORPTION,
        MobEffects.DAMAGE_BOOST,
        MobEffects.DIG_SPEED,
        MobEffects.POISON,
        MobEffects.WITHER,
        MobEffects.WEAKNESS,
        MobEffects.DARKNESS,
        MobEffects.MOVEMENT_SLOWDOWN,
        MobEffects.BLINDNESS
    };

    public DestructiveParasiteItem() {
        super(new Properties().rarity(Rarity.EPIC).stacksTo(1));
    }

    /**
     * Called for each slot holding this item. Feeding happens only on the server, and only for
     * players not in creative or spectator mode.
     */
    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        if (level.isClientSide()) return;
        if (!(entity instanceof Player player)) return;
        if (player.isCreative() || player.isSpectator()) return;

        long currentTime = level.getGameTime();

        // The stored value is an absolute game time. If it is absent, the item may feed at once.
        if (player.getPersistentData().contains(COOLDOWN_KEY)) {
            if (currentTime < player.getPersistentData().getLong(COOLDOWN_KEY)) {
                return;
            }
        }

        // Short-circuit evaluation stops at the first source that succeeds. Hunger is drained only
        // when no item could be eaten, and health only when hunger is already zero.
        boolean ate = tryEatNearbyItems(player, level)
                || tryEatInventoryItem(player)
                || tryDrainHunger(player)
                || tryDrainHealth(player);

        // If nothing succeeded, no cooldown is stored, so the chain is tried again on the next
        // tick.
        if (ate) {
            // Base cooldown plus a random bonus
            int randomCooldown = BASE_COOLDOWN_TICKS + player.getRandom().nextInt(100);
            // The cooldown is 200 to 299 ticks. For example, at game time 1000 with a random roll
            // of 37, feeding resumes at tick 1237.
            player.getPersistentData().putLong(COOLDOWN_KEY, currentTime + randomCooldown);
        }
    }

    private boolean tryEatNearbyItems(Player player, Level level) {
        BlockPos pos = player.blockPosition();
        // Inflating a single block's box by 3 on every side gives a 7x7x7 area centred on the
        // player's block.
        AABB area = new AABB(pos).inflate(EAT_RADIUS);
        
        List<ItemEntity> items = level.getEntitiesOfClass(ItemEntity.class, area, 
            item -> !item.getItem().isEmpty());

        for (ItemEntity itemEntity : items) {
            ItemStack itemStack = itemEntity.getItem();
            // Damageable items such as tools and armour are never eaten. Only the first eligible
            // entity is taken, one item per call.
            if (!itemStack.isEmpty() && !itemStack.isDamageableItem()) {
                // Food grants saturation, anything else a random effect
                if (itemStack.has(DataComponents.FOOD)) {
                    // Saturation lasts 100 ticks at level I, with particles shown.
                    player.addEffect(new MobEffectInstance(MobEffects.SATURATION, 100, 0, false, true));
                } else {
                    giveRandomEffects(player);
                }
                itemStack.shrink(1);
                if (itemStack.isEmpty()) {
                    // Once the whole stack is eaten, the dropped item entity is removed from the
                    // world.
                    itemEntity.discard();
                }
                level.playSound(null, pos, SoundEvents.GENERIC_EAT, SoundSource.PLAYERS, 0.8f, 1.0f);
                return true;
            }
        }

        return false;
    }

    private boolean tryEatInventoryItem(Player player) {
        // Slots 9 to 35 are the main inventory; the hotbar, armor, offhand and parasites are skipped.
        for (int i = 9; i < 36; i++) {
            // Indexes 9 to 35 of the inventory's item list are checked in order, and the first
            // eligible stack loses one item.
            ItemStack stack = player.getInventory().items.get(i);
            // The check against this item is what keeps parasites from eating each other.
            if (!stack.isEmpty() && !stack.isDamageableItem() && stack.getItem() != this) {
                if (stack.has(DataComponents.FOOD)) {
                     player.addEffect(new MobEffectInstance(MobEffects.SATURATION, 100, 0, false, true));
                } else {
                    giveRandomEffects(player);
                }
                stack.shrink(1);
                if (stack.isEmpty()) {
                    // The slot is reset to the shared empty stack after its last item is consumed.
                    player.getInventory().items.set(i, ItemStack.EMPTY);
                }
                player.level().playSound(null, player.blockPosition(), SoundEvents.GENERIC_EAT, SoundSource.PLAYERS, 0.8f, 1.0f);
                return true;
            }
        }
        return false;
    }

    private boolean tryDrainHunger(Player player) {
        FoodData food = player.getFoodData();
        // Fails only at zero hunger. Otherwise 2 points are taken, floored at 0: a level of 1
        // becomes 0 and still counts as a feeding.
        if (food.getFoodLevel() <= 0) return false;
        // Lose 2 points
        food.setFoodLevel(Math.max(0, food.getFoodLevel() - 2));
        giveRandomEffects(player);
        player.level().playSound(null, player.blockPosition(), SoundEvents.GENERIC_EAT, SoundSource.PLAYERS, 0.8f, 1.0f);
        return true;
    }

    private boolean tryDrainHealth(Player player) {
        // At 2 health or below nothing is taken. At 2.5, for example, the player takes 1 magic
        // damage and drops to 1.5.
        if (player.getHealth() <= 2) return false;
        player.hurt(player.damageSources().magic(), 1.0F);
        giveRandomEffects(player);
        player.level().playSound(null, player.blockPosition(), SoundEvents.GENERIC_EAT, SoundSource.PLAYERS, 0.8f, 1.0f);
        return true;
    }

    private void giveRandomEffects(Player player) {
        RandomSource random = player.getRandom();
        // Picks a uniformly random index into the effect list.
        Holder<MobEffect> effect = RANDOM_EFFECTS[random.nextInt(RANDOM_EFFECTS.length)];
        int duration = 100 + random.nextInt(200);
        int amplifier = random.nextInt(2);
        
        player.addEffect(new MobEffectInstance(effect, duration, amplifier, false, true));
    }
}
