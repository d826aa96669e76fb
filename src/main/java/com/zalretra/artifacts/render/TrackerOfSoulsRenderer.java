/*
 * Renders the tracker projectile by drawing a new tracker item stack at the entity's position
 * through the item renderer, in ground display mode, and then running the base entity renderer.
 * The item renderer comes once from the provider context in the constructor and is reused for
 * every frame.
 */
package com.zalretra.artifacts.render;

import com.zalretra.artifacts.init.ModItems;
import com.zalretra.artifacts.item.TrackerOfSoulsProjectile;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/**
 * Draws the tracker item where the projectile is, as thrown items are drawn.
 */
public class TrackerOfSoulsRenderer extends EntityRenderer<TrackerOfSoulsProjectile> {

    private final ItemRenderer itemRenderer;

    public TrackerOfSoulsRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.itemRenderer = context.getItemRenderer();
    }

    @Override
    public void render(TrackerOfSoulsProjectile entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // The push and pop pair keeps any pose change made while drawing the item out of the base
        // render call that follows.
        poseStack.pushPose();
        // A new default stack is drawn each frame, so the look ignores the stack the projectile
        // carries and any data it holds.
        itemRenderer.renderStatic(new ItemStack(ModItems.TRACKER_OF_SOULS.get()), ItemDisplayContext.GROUND,
                packedLight, OverlayTexture.NO_OVERLAY, poseStack, buffer, entity.level(), 0);
        poseStack.popPose();
        super.render(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation getTextureLocation(TrackerOfSoulsProjectile entity) {
        // Returns the block atlas, as the vanilla thrown-item renderer does; the item's textures
        // come through the item renderer, not through this location.
        return ResourceLocation.withDefaultNamespace("textures/atlas/blocks.png");
    }
}
