// Stand-in for NeoForge's EntityStruckByLightningEvent.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.*;
import net.neoforged.bus.api.*;

/**
 * No lightning bolt is carried here, unlike NeoForge's getLightning.
 */
public class EntityStruckByLightningEvent extends Event implements ICancellableEvent {
    private final Entity entity;

    public EntityStruckByLightningEvent(Entity entity) {
        this.entity = entity;
    }

    public Entity getEntity() { return entity; }
}
