/*
 * Creates the registry for this mod's status effects and adds the electrical disorientation effect
 * to it. The shield discharge applies the effect through this holder, and the effect event
 * handlers check for it through the same holder.
 */
package com.zalretra.artifacts.effect;

import com.zalretra.artifacts.FENEKsArtifacts;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEffects {
    
    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(Registries.MOB_EFFECT, FENEKsArtifacts.MODID);

    /**
     * The holder resolves to the effect only once the register has been populated, so it must not
     * be dereferenced before registration.
     */
    public static final DeferredHolder<MobEffect, ElectricalDisorientationEffect> ELECTRICAL_DISORIENTATION =
            EFFECTS.register("electrical_disorientation", ElectricalDisorientationEffect::new);

}
