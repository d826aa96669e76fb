/*
 * Binds renderers to the mod's two projectile entity types when the client registers entity
 * renderers: one projectile is drawn as a thrown item sprite, the other by TrackerOfSoulsRenderer.
 */
package com.zalretra.artifacts.client;

import com.zalretra.artifacts.FENEKsArtifacts;
import com.zalretra.artifacts.init.ModEntities;
import com.zalretra.artifacts.init.ModItems;
import com.zalretra.artifacts.render.TrackerOfSoulsRenderer;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(modid = FENEKsArtifacts.MODID, value = Dist.CLIENT)
public class ClientSetup {

    /**
     * The suppliers can be resolved with get() here because the entity types are already
     * registered by the time this event fires; resolving them earlier would fail.
     */
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Снаряд рендерится как брошенный предмет
        event.registerEntityRenderer(
            ModItems.LRAEP_REDNE_PROJECTILE.get(),
            ThrownItemRenderer::new
        );
        
        // Рендерер для снаряда Трекера Душ
        event.registerEntityRenderer(
            ModEntities.TRACKER_OF_SOULS_PROJECTILE.get(),
            TrackerOfSoulsRenderer::new
        );
    }
}
