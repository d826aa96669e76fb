// Stand-in for Minecraft 1.21.1's data-driven Enchantment.
package net.minecraft.world.item.enchantment;

import com.mojang.serialization.*;

public class Enchantment {
    /**
     * Only max_level is read and written here, unlike Minecraft's full enchantment definition.
     */
    public static final Codec<Enchantment> DIRECT_CODEC = Codec.INT.fieldOf("max_level").codec()
            .xmap(Enchantment::new, Enchantment::getMaxLevel);

    private final int maxLevel;

    public Enchantment(int maxLevel) {
        this.maxLevel = maxLevel;
    }

    public int getMaxLevel() { return maxLevel; }
}
