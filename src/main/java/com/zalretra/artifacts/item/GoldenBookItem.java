/*
 * Creates a plain uncommon item that stacks to 64 and has no behaviour of its own.
 */
package com.zalretra.artifacts.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class GoldenBookItem extends Item {
    public GoldenBookItem() {
        super(new Properties().rarity(Rarity.UNCOMMON).stacksTo(64));
    }
}
