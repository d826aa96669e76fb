/*
 * Creates this mod's deferred register for enchantments; no enchantment entries are added to it
 * here.
 */
package com.zalretra.artifacts.init;

import com.zalretra.artifacts.FENEKsArtifacts;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.enchantment.Enchantment;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEnchantments {
    public static final DeferredRegister<Enchantment> ENCHANTMENTS = DeferredRegister.create(Registries.ENCHANTMENT, FENEKsArtifacts.MODID);
}
