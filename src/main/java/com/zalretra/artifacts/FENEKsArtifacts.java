/*
 * Serves as the mod's common entry point. The loader constructs it with the mod event bus, and the
 * constructor attaches every deferred register to that bus. It then subscribes this instance and
 * the lightning and effect handlers to the game-wide NeoForge bus. Through that subscription,
 * onRegisterCommands adds /repeat and /batch each time commands are registered, while
 * onServerStarting only logs. PARASITE_DAMAGE is only a registry key naming
 * feneksartifacts:parasite_consume, so the damage type it points to must exist in the damage type
 * registry.
 */
package com.zalretra.artifacts;

import com.zalretra.artifacts.command.BatchCommand;
import com.zalretra.artifacts.command.RepeatCommand;
import com.zalretra.artifacts.component.ModDataComponents;
import com.zalretra.artifacts.effect.ModEffects;
import com.zalretra.artifacts.enchantment.LightningRodHandler;
import com.zalretra.artifacts.event.EffectHandler;
import com.zalretra.artifacts.init.ModEntities;
import com.zalretra.artifacts.init.ModItems;
import com.mojang.logging.LogUtils;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

import org.slf4j.Logger;

@Mod(FENEKsArtifacts.MODID)
public class FENEKsArtifacts {
    /**
     * Namespace shared by the deferred registers, the damage key and the client annotations, so
     * changing it changes every id the mod saves.
     */
    public static final String MODID = "feneksartifacts";
    
    public static final Logger LOGGER = LogUtils.getLogger();
    
    // Кастомный damage type для Паразита
    public static final ResourceKey<DamageType> PARASITE_DAMAGE = ResourceKey.create(
        Registries.DAMAGE_TYPE, 
        ResourceLocation.fromNamespaceAndPath(MODID, "parasite_consume")
    );

    public FENEKsArtifacts(IEventBus modEventBus) {
        // Регистрация системы артефактов
        ModItems.ITEMS.register(modEventBus);
        ModItems.ENTITIES.register(modEventBus);
        ModItems.LOOT_MODIFIERS.register(modEventBus);
        ModEffects.EFFECTS.register(modEventBus);
        ModEntities.ENTITIES.register(modEventBus);
        ModDataComponents.COMPONENTS.register(modEventBus);
        
        // Регистрация комманд
        NeoForge.EVENT_BUS.register(this);
        
        // Регистрация обработчиков молний
        NeoForge.EVENT_BUS.register(
            new LightningRodHandler()
        );
        
        // Регистрация обработчика эффектов
        NeoForge.EVENT_BUS.register(
            new EffectHandler()
        );
        
        LOGGER.info("ZALRETRA's Artifacts - Mod initialized");
    }
    
    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        // /repeat <count> <command> - повторить команду N раз
        RepeatCommand.register(event.getDispatcher());
        
        // /batch <commands> - выполнить несколько команд
        BatchCommand.register(event.getDispatcher());
        
        LOGGER.info("ZALRETRA's Artifacts - Commands registered");
    }
    
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("ZALRETRA's Artifacts - Server starting");
    }
}
