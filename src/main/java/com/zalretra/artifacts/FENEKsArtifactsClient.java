/*
 * Client-only entry point for the same mod id: the constructor registers NeoForge's stock
 * ConfigurationScreen as the factory for this mod's config screen, and the client setup listener
 * does nothing.
 */
package com.zalretra.artifacts;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = FENEKsArtifacts.MODID, dist = Dist.CLIENT)
@EventBusSubscriber(modid = FENEKsArtifacts.MODID, value = Dist.CLIENT)
public class FENEKsArtifactsClient {
    public FENEKsArtifactsClient(ModContainer container) {
        // Uses NeoForge's built-in configuration screen.
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }

    @SubscribeEvent
    static void onClientSetup(FMLClientSetupEvent event) {
    }
}
