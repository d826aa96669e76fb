/*
 * Creates a plain epic item that stacks to one and has no behaviour of its own.
 */
package com.zalretra.artifacts.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class RuneOfRestorationItem extends Item {
    public RuneOfRestorationItem() {
        super(new Properties().rarity(Rarity.EPIC).stacksTo(1));
    }
}
