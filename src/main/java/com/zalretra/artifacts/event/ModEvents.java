/*
 * Hooks the mod into game events. Breaking a block with the excavation enchantment also breaks a
 * short line of matching blocks. Extra pools are added to some vanilla chest loot tables, Endermen
 * get a chance-based drop, and the mod's items are placed in creative tabs. Anvil recipes for
 * golden books are added, and items one point from breaking are saved on each player tick. The
 * anvil preview (onAnvilUpdate) and the take-result step (onAnvilRepair) work as a pair, and the
 * player tick passes every inventory slot to checkAndRestore, which may use up an elytra or a
 * rune.
 */
package com.zalretra.artifacts.event;

import com.zalretra.artifacts.FENEKsArtifacts;
import com.zalretra.artifacts.init.ModItems;
import com.zalretra.artifacts.item.EnchantedGoldenBookItem;
import com.zalretra.artifacts.item.GoldenBookItem;
import com.zalretra.artifacts.item.RuneOfRestorationItem;
import com.zalretra.artifacts.loot.RandomEnchantFunction;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.AnvilUpdateEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.LootTableLoadEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.player.AnvilRepairEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import org.joml.Vector3f;

@EventBusSubscriber(modid = FENEKsArtifacts.MODID)
public class ModEvents {

    private static final Map<UUID, Long> lastCompassCheck = new HashMap<>();

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        ItemStack tool = player.getMainHandItem();
        // The event exposes a LevelAccessor, and this cast is what lets destroyBlock and
        // getDestroySpeed be called with a Level below.
        Level level = (Level) event.getLevel();

        ItemEnchantments enchantments = tool.getEnchantments();
        int levelEnc = 0;

        // Szukamy naszego zaklęcia po jego nazwie
        for (Object2IntMap.Entry<Holder<Enchantment>> entry : enchantments.entrySet()) {
            // The enchantment is matched by its registered id string, and the first match gives
            // the level; a tool without it leaves levelEnc at 0 and the handler returns.
            if (entry.getKey().getRegisteredName().equals("feneksartifacts:excavation")) {
                levelEnc = entry.getValue();
                break;
            }
        }

        if (levelEnc == 0) return;

        BlockPos startPos = event.getPos();
        BlockState startState = event.getState();
        float hardness = startState.getDestroySpeed(level, startPos);

        // A negative destroy speed is how the game marks unbreakable blocks, so breaking such a
        // block never starts a chain.
        if(hardness < 0) return;

        // Snaps the look vector to the closest axis direction; a player looking mostly downward
        // gets DOWN, so the extra blocks are taken below the broken one.
        Direction facing = Direction.getNearest(player.getLookAngle().x, player.getLookAngle().y, player.getLookAngle().z);

        // With level 3 the loop checks the 1st, 2nd and 3rd block along the facing direction. Each
        // break stops the whole chain, so a block behind air, a different hardness, an ore or a
        // listed block is never reached.
        for (int i = 1; i <= levelEnc; i++) {
            BlockPos targetPos = startPos.relative(facing, i);
            BlockState targetState = level.getBlockState(targetPos);

            if (targetState.isAir()) break;

            // Sprawdzamy twardość
            if (targetState.getDestroySpeed(level, targetPos) != hardness) {
                break;
            }


            boolean isOre = targetState.is(BlockTags.COAL_ORES) ||
                    targetState.is(BlockTags.COPPER_ORES) ||
                    targetState.is(BlockTags.IRON_ORES) ||
                    targetState.is(BlockTags.GOLD_ORES) ||
                    targetState.is(BlockTags.DIAMOND_ORES) ||
                    targetState.is(BlockTags.EMERALD_ORES) ||
                    targetState.is(BlockTags.LAPIS_ORES) ||
                    targetState.is(BlockTags.REDSTONE_ORES) ||
                    // Rudy z Netheru
                    targetState.is(Blocks.NETHER_QUARTZ_ORE) ||
                    targetState.is(Blocks.ANCIENT_DEBRIS);


            // Ores end the line instead of being skipped, so they stay in place to be mined by
            // hand.
            if (isOre) {
                break;
            }

            boolean isBlacklisted =
                    // Niezniszczalne
                    targetState.is(Blocks.BEDROCK) ||
                            targetState.is(Blocks.OBSIDIAN) ||
                            targetState.is(Blocks.CRYING_OBSIDIAN) ||
                            targetState.is(Blocks.DRAGON_EGG) ||
                            targetState.is(Blocks.NETHER_PORTAL) ||
                            targetState.is(Blocks.END_PORTAL) ||
                            targetState.is(Blocks.END_PORTAL_FRAME) ||
                            targetState.is(Blocks.END_GATEWAY) ||
                            targetState.is(Blocks.RESPAWN_ANCHOR) ||

                            // Bloczki systemowe
                            targetState.is(Blocks.COMMAND_BLOCK) ||
                            targetState.is(Blocks.STRUCTURE_BLOCK) ||
                            targetState.is(Blocks.BARRIER) ||
                            targetState.is(Blocks.BEACON) ||

                            // Przedmioty interaktywne (skrzynie, łóżka, drzwi)
                            targetState.getBlock() instanceof ChestBlock ||
                            targetState.getBlock() instanceof BedBlock ||
                            targetState.getBlock() instanceof DoorBlock;

            if (isBlacklisted) {
                break; // Przerywamy kopanie kolejnych bloków
            }


            // Drops are kept (true), and each extra block costs the tool one more point of
            // durability on top of the normal break.
            level.destroyBlock(targetPos, true);
            tool.hurtAndBreak(1, player, EquipmentSlot.MAINHAND);
        }
    }

    @SubscribeEvent
    public static void onLootTableLoad(LootTableLoadEvent event) {
        // The table id is compared as a "namespace:path" string against the vanilla chest tables
        // below.
        String nameStr = event.getName().toString();

        // Tworzymy pulę ze Złotą Księgą
        LootPool goldenBookPool = LootPool.lootPool()
                .add(LootItem.lootTableItem(ModItems.GOLDEN_BOOK.get())
                        .setWeight(1))
                .when(LootItemRandomChanceCondition.randomChance(0.05f))
                .build();

        // Each pool has one entry and rolls once, and its random-chance condition gates the whole
        // pool; 0.03 means about 3 chests in 100 get the item.
        LootPool enchantedBookPool = LootPool.lootPool()
                .add(LootItem.lootTableItem(ModItems.ENCHANTED_GOLDEN_BOOK.get())
                        .setWeight(1)
                        .apply(RandomEnchantFunction.randomEnchant()))
                .when(LootItemRandomChanceCondition.randomChance(0.03f))
                .build();

        LootPool runeOfRestorationPool = LootPool.lootPool()
                .add(LootItem.lootTableItem(ModItems.RUNE_OF_RESTORATION.get())
                        .setWeight(1))
                .when(LootItemRandomChanceCondition.randomChance(0.02f)) // 2% szansy
                .build();

        LootPool trackerOfSoulsPool = LootPool.lootPool()
                .add(LootItem.lootTableItem(ModItems.TRACKER_OF_SOULS.get())
                        .setWeight(1))
                .when(LootItemRandomChanceCondition.randomChance(0.03f)) // 3% szansy
                .build();

        LootPool destructiveParasitePool = LootPool.lootPool()
                .add(LootItem.lootTableItem(ModItems.DESTRUCTIVE_PARASITE.get())
                        .setWeight(1))
                .when(LootItemRandomChanceCondition.randomChance(0.02f)) // 2% szansy
                .build();

        // --- DODAWANIE ZŁOTEJ KSIĘGI ---
        if (nameStr.equals("minecraft:chests/simple_dungeon") ||
                nameStr.equals("minecraft:chests/abandoned_mineshaft") ||
                nameStr.equals("minecraft:chests/desert_pyramid") ||
                nameStr.equals("minecraft:chests/jungle_temple") ||
                nameStr.equals("minecraft:chests/woodland_mansion") ||
                nameStr.equals("minecraft:chests/stronghold_library")) {

            // addPool appends, so vanilla loot stays. The checks are independent: the stronghold
            // library gets four extra pools (golden book, enchanted book, rune, tracker) and the
            // end city treasure gets three (enchanted book, rune, parasite).
            event.getTable().addPool(goldenBookPool);
        }

        // Biblioteka Warowni oraz Skarbiec Miasta Końca
        if (nameStr.equals("minecraft:chests/stronghold_library") ||
                nameStr.equals("minecraft:chests/end_city_treasure")) {

            event.getTable().addPool(enchantedBookPool);
        }

        // Biblioteka Warowni oraz Skarbiec Miasta Końca
        if (nameStr.equals("minecraft:chests/stronghold_library") ||
                nameStr.equals("minecraft:chests/end_city_treasure")) {

            event.getTable().addPool(runeOfRestorationPool);
        }

        if (nameStr.equals("minecraft:chests/simple_dungeon") ||
                nameStr.equals("minecraft:chests/abandoned_mineshaft") ||
                nameStr.equals("minecraft:chests/desert_pyramid") ||
                nameStr.equals("minecraft:chests/jungle_temple") ||
                nameStr.equals("minecraft:chests/woodland_mansion") ||
                nameStr.equals("minecraft:chests/stronghold_library") ) {

            event.getTable().addPool(trackerOfSoulsPool);
        }

        if (nameStr.equals("minecraft:chests/end_city_treasure") ) {

            event.getTable().addPool(destructiveParasitePool);
        }
    }


    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        // Sprawdzamy czy zginął Enderman
        if (event.getEntity() instanceof EnderMan) {
            // The chance depends only on the dimension the Enderman dies in, not on how it was
            // killed.
            Level level = event.getEntity().level();
            double chance = 0.05; // Standardowo 5%

            // Zwiększona szansa w Endzie
            if (level.dimension() == Level.END) {
                chance = 0.10; // 10% w Endzie
            }

            // nextDouble returns a value in [0, 1), so a chance of 0.10 passes for one roll in ten
            // on average.
            if (level.random.nextDouble() < chance) {
                // Tworzymy obiekt drop przedmiotu
                ItemEntity drop = new ItemEntity(
                        level,
                        event.getEntity().getX(),
                        event.getEntity().getY(),
                        event.getEntity().getZ(),
                        new ItemStack(ModItems.LRAEP_REDNE.get())
                );

                // The item entity is placed at the death position and added to the event's drop
                // list, so it spawns together with the other drops.
                event.getDrops().add(drop);
            }
        }
    }

    @SubscribeEvent
    public static void addToCreativeTab(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
            // The three insertions are chained, each anchored on the item placed by the previous
            // call. The tab order becomes Ender pearl, LRAEP_REDNE, tracker, parasite, and
            // reordering the calls would anchor on an item not yet in the tab.
            event.insertAfter(new ItemStack(Items.ENDER_PEARL),
                    new ItemStack(ModItems.LRAEP_REDNE.get()),
                    CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(ModItems.LRAEP_REDNE.get()),
                    new ItemStack(ModItems.TRACKER_OF_SOULS.get()),
                    CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(ModItems.TRACKER_OF_SOULS.get()),
                    new ItemStack(ModItems.DESTRUCTIVE_PARASITE.get()),
                    CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }

        if (event.getTabKey() == CreativeModeTabs.INGREDIENTS) {
            event.insertAfter(new ItemStack(Items.BOOK),
                    new ItemStack(ModItems.GOLDEN_BOOK.get()),
                    CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);

            // If the enchantment registry lookup is absent, no enchanted golden books are added to
            // the tab.
            event.getParameters().holders().lookup(Registries.ENCHANTMENT).ifPresent(registry -> {
                registry.listElements().forEach(holder -> {
                    Enchantment ench = holder.value();

                    // One book is made for every level of every enchantment, so an enchantment
                    // with max level 5 adds five books. accept adds them to the tab after the
                    // inserted items rather than next to the golden book.
                    for (int level = 1; level <= ench.getMaxLevel(); level++) {
                        ItemStack book = new ItemStack(ModItems.ENCHANTED_GOLDEN_BOOK.get());
                        book.enchant(holder, level);
                        event.accept(book);
                    }
                });
            });
        }

        if (event.getTabKey() == CreativeModeTabs.COMBAT) {
            event.insertAfter(new ItemStack(Items.TOTEM_OF_UNDYING),
                    new ItemStack(ModItems.RUNE_OF_RESTORATION.get()),
                    CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }
    }

    @SubscribeEvent
    public static void onAnvilUpdate(AnvilUpdateEvent event) {
        ItemStack left = event.getLeft();
        ItemStack right = event.getRight();

        if (left.getItem() instanceof GoldenBookItem && right.getItem() == Items.ENCHANTED_BOOK) {
            ItemStack result = new ItemStack(ModItems.ENCHANTED_GOLDEN_BOOK.get());

            // For a vanilla enchanted book this reads its stored enchantments, which are then
            // written one by one onto a fresh golden enchanted book with the same levels.
            ItemEnchantments enchantments = EnchantmentHelper.getEnchantmentsForCrafting(right);

            enchantments.entrySet().forEach(entry -> result.enchant(entry.getKey(), entry.getValue()));

            event.setOutput(result);
            event.setCost(5);
            event.setMaterialCost(1);
        }

        if (left.getItem() instanceof GoldenBookItem && right.getItem() instanceof EnchantedGoldenBookItem) {
            // The right book is copied so its enchantments survive, and its damage is set back to
            // 0.
            ItemStack result = right.copy();
            result.setDamageValue(0);
            event.setOutput(result);
            event.setCost(5);
            event.setMaterialCost(1);
        }

        if (left.getItem() == Items.BOOK && right.getItem() == Items.ENCHANTED_BOOK && !(right.getItem() instanceof EnchantedGoldenBookItem)) {
            ItemStack result = right.copy();

            event.setOutput(result);
            event.setCost(5);
            event.setMaterialCost(1);
        }

        if (left.getItem() instanceof EnchantedGoldenBookItem && right.getItem() instanceof GoldenBookItem) {
            // The reverse slot order of the refill above; it keeps the left book's enchantments,
            // resets its damage and costs 3 levels instead of 5.
            ItemStack result = left.copy();
            result.setDamageValue(0);

            event.setOutput(result);
            event.setCost(3);
            event.setMaterialCost(1);
        }

        // ZŁOTA KSIĘGA ZACZAROWANA (L) + ZWYKŁA KSIĘGA (R)
        // Tworzy zwykłą, zaczarowaną książkę
        if (left.getItem() instanceof EnchantedGoldenBookItem && right.getItem() == Items.BOOK) {
            // Enchanting a vanilla enchanted-book stack stores the enchantments on it, so the
            // golden book's enchantments end up as an ordinary enchanted book.
            ItemStack result = new ItemStack(Items.ENCHANTED_BOOK);
            ItemEnchantments enchantments = EnchantmentHelper.getEnchantmentsForCrafting(left);
            enchantments.entrySet().forEach(entry -> result.enchant(entry.getKey(), entry.getValue()));

            event.setOutput(result);
            event.setCost(10); // Izolacja najbardziej kosztuje
            event.setMaterialCost(1);
        }

        // ZŁOTA KSIĘGA ZACZAROWANA (L) + ZŁOTA KSIĘGA ZACZAROWANA (R)
        // Sumuje użycia obu ksiąg (maks. 3) i dodaje zaklęcia z prawej
        if (left.getItem() instanceof EnchantedGoldenBookItem && right.getItem() instanceof EnchantedGoldenBookItem) {
            ItemStack result = left.copy();

            // Uses add up and are capped: a left book with 2 uses plus a right book with 2 gives
            // 4, which is cut to MAX_USES.
            int totalUses = EnchantedGoldenBookItem.getUses(left) + EnchantedGoldenBookItem.getUses(right);
            EnchantedGoldenBookItem.setUses(result, Math.min(totalUses, EnchantedGoldenBookItem.MAX_USES));

            ItemEnchantments enchantments = EnchantmentHelper.getEnchantmentsForCrafting(right);
            // enchant keeps the higher level when both books share an enchantment, so merging
            // never lowers a level already on the left book.
            enchantments.entrySet().forEach(entry -> result.enchant(entry.getKey(), entry.getValue()));

            event.setOutput(result);
            event.setCost(8);
            event.setMaterialCost(1);
        }

        // --- ZAKLINANIE ZWYKŁYCH PRZEDMIOTÓW (NARZĘDZIA, PANCERZ) ---
        if (!(left.getItem() instanceof GoldenBookItem) &&
                !(left.getItem() instanceof EnchantedGoldenBookItem) &&
                right.getItem() instanceof EnchantedGoldenBookItem &&
                left.isEnchantable() && left.getItem() != Items.BOOK && left.getItem() != Items.ENCHANTED_BOOK) {

            int currentUses = EnchantedGoldenBookItem.getUses(right);

            // With zero uses no output is set, so the anvil shows no result for this pair.
            if (currentUses > 0) {
                ItemStack result = left.copy();
                ItemEnchantments enchantments = EnchantmentHelper.getEnchantmentsForCrafting(right);
                enchantments.entrySet().forEach(entry -> result.enchant(entry.getKey(), entry.getValue()));

                event.setOutput(result);
                // Koszt: 5 poziomów za każde użycie księgi
                event.setCost(currentUses * 5);
                event.setMaterialCost(1);
            }
        }
    }

    @SubscribeEvent
    public static void onAnvilRepair(AnvilRepairEvent event) {
        // Runs after the anvil result is taken. It hands back a copy of the enchanted golden book
        // carrying one more point of damage, unless the book was refilled or merged.
        Player player = event.getEntity();
        ItemStack right = event.getRight();
        ItemStack left = event.getLeft();

        // Czy prawy slot zawiera naszą Złotą Księgę Zaczarowaną?
        if (right.getItem() instanceof EnchantedGoldenBookItem && !(left.getItem() instanceof GoldenBookItem)
                && !(left.getItem() instanceof EnchantedGoldenBookItem)) {
            // Damage works as a counter of spent refills: with max 3 and damage 1, usesLeft is 2
            // and the returned copy has damage 2. With usesLeft of 1 nothing is returned, so the
            // book consumed by the anvil is gone.
            int currentDamage = right.getDamageValue();
            int maxDamage = right.getMaxDamage();
            int usesLeft = maxDamage - currentDamage;

            // Jeśli pozostało więcej niż 1 napełnienie, mamy co skopiować
            if (usesLeft > 1) {
                ItemStack damagedBook = right.copy();
                // Przesuwamy wskaźnik uszkodzenia o 1
                damagedBook.setDamageValue(currentDamage + 1);

                // Oddajemy graczowi kopię z jednym napełnieniem mniej
                if (!player.addItem(damagedBook)) {
                    player.drop(damagedBook, false);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        // All restoring runs on the server side only, once per player per tick after the tick has
        // been processed.
        if (player.level().isClientSide) return;

        // getContainerSize covers the main slots plus armor and offhand, so worn and held items
        // are checked too.
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack stack = player.getInventory().getItem(i);

            checkAndRestore(player, stack, i);
        }
    }

    /**
     * Saves an item that is one point from breaking: a catapulting elytra in flight is used up for
     * a launch, and any other allowed item is fully repaired by using one rune.
     */
    private static void checkAndRestore(Player player, ItemStack stack, int slot) {
        if (stack.isEmpty()) return;

        // Przedmioty niezniszczalne (np. niektóre narzędzia creative) ignorujemy
        if (stack.getMaxDamage() == 0) return;

        // Sprawdzamy czy przedmiot jest na wykończeniu
        if (stack.getDamageValue() <= 0 || stack.getDamageValue() < stack.getMaxDamage() - 1) return;

        // --- SPECJALNA LOGIKA ELYTRY ---
        // Sprawdzamy czy to Elytra i czy ma enchant 'feneksartifacts:catapulting'
        if (stack.getItem() == Items.ELYTRA && isCatapulting(stack)  && !player.onGround()) {

            // Efekty "Wyrzutni" (Totem + Elytra)

            // 1. Unosi gracza
            player.addEffect(new MobEffectInstance(MobEffects.LEVITATION, 10, 18, false, false, true));
            // The tick handler already returned on the client, so this check only narrows the type
            // to ServerLevel for sendParticles.
            if (player.level() instanceof ServerLevel serverLevel) {
                serverLevel.sendParticles(ParticleTypes.CLOUD, player.getX(), player.getY() + 1.0, player.getZ(), 30, 0.5, 0.2, 0.5, 0.1);
            }

            // 2. Bezpieczny powrót na ziemię
            player.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 160, 0, false, false, true));

            // 3. Dźwięk Totemu
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.TOTEM_USE, SoundSource.PLAYERS, 1.0f, 1.0f);

            // 4. Zatrzymuje lot
            player.stopFallFlying();

            // Zużywamy jedną sztukę Elytry
            stack.shrink(1);

            return;
        }


        // --- STANDARDOWA LOGIKA REGENERACJI NARZĘDZI ---
        // 1. Przeklęte przedmioty nie są naprawiane
        boolean isCursed = stack.getEnchantments().keySet().stream()
                .anyMatch(holder -> holder.is(EnchantmentTags.CURSE));
        // Any enchantment in the curse tag blocks the repair, whatever the item's other
        // enchantments.
        if (isCursed) return;

        // 2. Nie dotyczy jajek spawnera
        if (stack.getItem() instanceof SpawnEggItem) return;

        // 3. Nie dotyczy bloków
        if (stack.getItem() instanceof BlockItem) return;


        // The golden enchanted book uses damage as its refill counter in onAnvilRepair, so a rune
        // must not reset it.
        if (stack.getItem() == ModItems.ENCHANTED_GOLDEN_BOOK.get()) return;
        // 4. Przedmioty z zaklęciem catapulting nie są naprawiane
        if (isCatapulting(stack)) return;


        // Szukamy Runy Regeneracji w ekwipunku gracza
        for (int j = 0; j < player.getInventory().getContainerSize(); j++) {
            ItemStack rune = player.getInventory().getItem(j);
            if (rune.getItem() instanceof RuneOfRestorationItem) {

                // NAPRAWA PRZEDMIOTU
                ItemStack repaired = stack.copy();
                repaired.setDamageValue(0);
                player.getInventory().setItem(slot, repaired);

                // Zużywamy runę
                rune.shrink(1);

                // Dźwięk aktywacji
                player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                        SoundEvents.TOTEM_USE, SoundSource.PLAYERS, 1.0f, 1.0f);

                if (player.level() instanceof ServerLevel serverLevel) {
                    // The Vector3f is an RGB colour, here pure red, at particle scale 1.0, with 50
                    // particles spread around the player's upper body.
                    serverLevel.sendParticles(new DustParticleOptions(new Vector3f(1.0f, 0.0f, 0.0f), 1.0f),
                            player.getX(), player.getY() + 1.5, player.getZ(),
                            50, 0.5, 1.0, 0.5, 0.05);
                }
                break;
            }
        }
    }

    /**
     * Matches the enchantment by its registered id string, the same lookup style onBlockBreak uses
     * for excavation.
     */
    private static boolean isCatapulting(ItemStack stack) {
        return stack.getEnchantments().keySet().stream()
                .anyMatch(holder -> holder.getRegisteredName().equals("feneksartifacts:catapulting"));
    }
}
