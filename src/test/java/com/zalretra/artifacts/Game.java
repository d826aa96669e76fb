/*
 * Static helpers the tests build their worlds with: new levels with a fixed seed, players added to
 * a level, lookups of the mod's enchantments and a tick loop.
 */
package com.zalretra.artifacts;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

// Test support: the mod loaded once per JVM as a client through the stand-in loader, and fresh worlds
public final class Game {
    /**
     * Set when Game is first used, so calling any helper triggers loading before the first level
     * is made.
     */
    public static final MinecraftServer SERVER = load();

    private static MinecraftServer load() {
        try {
            return ModLoader.load(Dist.CLIENT);
        } catch (Exception e) {
            // A failed load fails class initialisation, after which every further use of Game in
            // the same JVM fails with NoClassDefFoundError.
            throw new IllegalStateException(e);
        }
    }

    public static ServerLevel level(ResourceKey<Level> dimension) {
        // Each call makes a new level object, always seeded 42.
        return new ServerLevel(dimension, 42L);
    }

    // A survival player standing at (0.5, 64, 0.5), looking south
    public static Player player(ServerLevel level) {
        Player player = new Player(level, "Steve");
        player.setPos(0.5, 64, 0.5);
        // Added so that level ticks and entity searches include the player.
        level.addFreshEntity(player);
        return player;
    }

    public static Holder<Enchantment> enchantment(String name) {
        // Looks only in the mod's namespace; an unknown name throws NoSuchElementException from
        // orElseThrow.
        return RegistryAccess.INSTANCE.<Enchantment>registryOrThrow(Registries.ENCHANTMENT)
                .getHolder(ResourceLocation.fromNamespaceAndPath(FENEKsArtifacts.MODID, name)).orElseThrow();
    }

    public static void tick(ServerLevel level, int ticks) {
        // Zero or a negative count runs no tick.
        for (int i = 0; i < ticks; i++) level.tick();
    }
}
