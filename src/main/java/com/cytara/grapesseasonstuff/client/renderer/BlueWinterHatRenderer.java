/*
 * Draws the blue winter hat curio as a BlueWinterHatModel, textured with
 * blue_winter_hat_model.png, on the entity in the slot context. The model is built once in the
 * constructor from the entity model set and kept in a final field. On each render call the model's
 * Head part is synced with the wearer, the texture is bound, m_6973_ receives the entity's limb
 * and head angles, and m_7695_ draws the model. All of these steps run between m_85836_ and
 * m_85849_ on the pose stack.
 */
package com.cytara.grapesseasonstuff.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.cytara.grapesseasonstuff.client.model.BlueWinterHatModel;
import com.cytara.grapesseasonstuff.client.renderer.util.BodyPartSyncHelper;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.ICurioRenderer;

public class BlueWinterHatRenderer implements ICurioRenderer {
    /**
     * Each frame binds this texture to shader slot 0 and also uses it in m_103119_ to pick the
     * buffer that the hat's vertices go into.
     */
    private final ResourceLocation BLUE_WINTER_HAT_MODEL =
            new ResourceLocation("grapesseasonstuff", "textures/entity/blue_winter_hat_model.png");

    private final BlueWinterHatModel<LivingEntity> blueWinterHatModel;

    /**
     * The model root comes from m_171103_ for BlueWinterHatModel.LAYER_LOCATION, and the renderer
     * keeps this one instance for its whole life.
     */
    public BlueWinterHatRenderer(EntityModelSet entityModelSet) {
        this.blueWinterHatModel = new BlueWinterHatModel<>(entityModelSet.m_171103_(BlueWinterHatModel.LAYER_LOCATION));
    }

    @Override
    public <T extends LivingEntity, M extends EntityModel<T>> void render(
            ItemStack itemStack,
            SlotContext slotContext,
            PoseStack poseStack,
            RenderLayerParent<T, M> renderLayerParent,
            MultiBufferSource multiBufferSource,
            int packedLight,
            float limbSwing,
            float limbSwingAmount,
            float partialTicks,
            float ageInTicks,
            float netHeadYaw,
            float headPitch
    ) {
        poseStack.m_85836_();


        // Only the Head part is synced, under the key "head". The sync comes before m_6973_ and
        // the draw, so both use the synced part.
        BodyPartSyncHelper.syncBodyPart(slotContext.entity(), this.blueWinterHatModel.Head, "head");


        RenderSystem.setShaderTexture(0, BLUE_WINTER_HAT_MODEL);
        this.blueWinterHatModel.m_6973_(
                slotContext.entity(),
                limbSwing, limbSwingAmount, ageInTicks,
                netHeadYaw, headPitch);
        this.blueWinterHatModel.m_7695_(
                poseStack,
                multiBufferSource.m_6299_(blueWinterHatModel.m_103119_(BLUE_WINTER_HAT_MODEL)),
                packedLight, OverlayTexture.f_118083_,
                1.0f, 1.0f, 1.0f, 1.0f);

        // This closes the m_85836_ call made at the start, and it must stay last so the whole sync
        // and draw sequence sits between the two calls.
        poseStack.m_85849_();
    }
}
