// Stand-in for Minecraft 1.21.1's ItemStack.
package net.minecraft.world.item;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    // Components are saved by their registered id, each through its own persistent codec
    @SuppressWarnings("unchecked")
    private static final Codec<Map<DataComponentType<?>, Object>> COMPONENTS_CODEC = new Codec<>() {
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Map<DataComponentType<?>, Object> components) {
            return DataResult.success(components).map(map -> {
                Map<String, Object> out = new LinkedHashMap<>();
                map.forEach((type, value) -> {
                    if (type.codec() != null) out.put(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type).toString(),
                            ((Codec<Object>) type.codec()).encodeStart(ops, value).getOrThrow());
                });
                return (T) out;
            });
        }

        public <T> DataResult<Map<DataComponentType<?>, Object>> parse(DynamicOps<T> ops, T input) {
            return DataResult.success(input).map(in -> {
                Map<DataComponentType<?>, Object> out = new LinkedHashMap<>();
                ((Map<String, Object>) in).forEach((id, value) -> {
                    DataComponentType<?> type = BuiltInRegistries.DATA_COMPONENT_TYPE.get(ResourceLocation.parse(id));
                    out.put(type, type.codec().parse(JavaOps.INSTANCE, value).getOrThrow());
                });
                return out;
            });
        }
    };

    public static final Codec<ItemStack> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            BuiltInRegistries.ITEM.byNameCodec().fieldOf("id").forGetter(ItemStack::getItem),
            Codec.INT.optionalFieldOf("count", 1).forGetter(ItemStack::getCount),
            COMPONENTS_CODEC.optionalFieldOf("components", Map.of()).forGetter(s -> s.components)
    ).apply(instance, (item, count, components) -> {
        ItemStack stack = new ItemStack(item, count);
        stack.components.putAll(components);
        return stack;
    }));

    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
        // Only the food component is copied from the item, while Minecraft starts each stack with
        // all the item's default components. Max stack size and max damage here come from the
        // item, not from components.
        if (item != null && item.getFood() != null) components.put(DataComponents.FOOD, item.getFood());
    }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }

    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }

    public int getCount() { return isEmpty() ? 0 : count; }

    public void setCount(int count) { this.count = count; }

    public void shrink(int n) { count -= n; }

    public void consume(int n, LivingEntity entity) {
        if (!(entity instanceof Player player) || !player.getAbilities().instabuild) shrink(n);
    }

    public int getMaxStackSize() { return getItem().getMaxStackSize(); }

    public ItemStack copy() {
        if (isEmpty()) return EMPTY;
        ItemStack copy = new ItemStack(item, count);
        copy.components.putAll(components);
        return copy;
    }

    public boolean has(DataComponentType<?> type) { return components.containsKey(type); }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
        T value = get(type);
        return value == null ? fallback : value;
    }

    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<? super T> type, T value) {
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }

    public int getMaxDamage() { return getItem().getMaxDamage(); }

    public boolean isDamageableItem() { return getMaxDamage() > 0; }

    public int getDamageValue() { return getOrDefault(DataComponents.DAMAGE, 0); }

    public void setDamageValue(int damage) {
        set(DataComponents.DAMAGE, Math.max(0, Math.min(damage, getMaxDamage())));
    }

    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        // Unbreaking is ignored here. For example, a diamond pickaxe at damage 1558 hurt by 5 is
        // clamped to 1561 and shrinks by 1.
        if (!isDamageableItem() || entity instanceof Player p && p.getAbilities().instabuild) return;
        int damage = getDamageValue() + amount;
        setDamageValue(damage);
        if (damage >= getMaxDamage()) shrink(1);
    }

    public boolean isEnchantable() { return getItem().isEnchantable(this); }

    public ItemEnchantments getEnchantments() { return getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY); }

    public int getEnchantmentLevel(Holder<Enchantment> enchantment) { return getEnchantments().getLevel(enchantment); }

    public void enchant(Holder<Enchantment> enchantment, int level) {
        set(DataComponents.ENCHANTMENTS, getEnchantments().upgrade(enchantment, level));
    }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return getItem().use(level, player, hand);
    }

    public InteractionResult interactLivingEntity(Player player, LivingEntity target, InteractionHand hand) {
        return getItem().interactLivingEntity(this, player, target, hand);
    }

    public void inventoryTick(Level level, Entity entity, int slot, boolean selected) {
        if (!isEmpty()) getItem().inventoryTick(this, level, entity, slot, selected);
    }

    public List<Component> getTooltipLines(Item.TooltipContext context, Player player, TooltipFlag flag) {
        // Only the item's hover text is collected, without the name and enchantment lines that
        // Minecraft adds.
        List<Component> lines = new ArrayList<>();
        getItem().appendHoverText(this, context, lines, flag);
        return lines;
    }

    public Tag save(HolderLookup.Provider registries) {
        // An empty stack saves here as air with count 0, while Minecraft throws.
        return new CompoundTag(castMap(CODEC.encodeStart(JavaOps.INSTANCE, this).getOrThrow()));
    }

    public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) {
        return CODEC.parse(JavaOps.INSTANCE, (Object) tag.map()).result().orElse(EMPTY);
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        // Two empty stacks can differ here if one still carries components, such as bread shrunk
        // to 0. Minecraft treats any two empty stacks as the same.
        return a.getItem() == b.getItem() && a.components.equals(b.components);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object o) {
        return (Map<String, Object>) o;
    }
}
