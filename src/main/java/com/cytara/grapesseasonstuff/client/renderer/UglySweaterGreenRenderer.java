/*
 * Draws the ugly sweater curio as a UglySweaterModel, textured with uglysweater_green.png, on the
 * entity in the slot context. It shares the model type with the blue and red sweater renderers but
 * holds its own instance, which the constructor builds once. Each render call syncs the Body,
 * RightArm and LeftArm parts with the wearer, binds the green texture, passes the entity and its
 * limb and head angles to m_6973_, and draws with m_7695_. These steps are wrapped by m_85836_ and
 * m_85849_ on the pose stack.
 */
package com.cytara.grapesseasonstuff.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.cytara.grapesseasonstuff.client.model.UglySweaterModel;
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

public class UglySweaterGreenRenderer implements ICurioRenderer {
    /**
     * The green texture is what sets this renderer apart from the other sweater renderers. It is
     * bound to shader slot 0 and also passed to m_103119_ to pick the draw buffer.
     */
    private final ResourceLocation UGLY_SWEATER_GREEN_MODEL =
            new ResourceLocation("grapesseasonstuff", "textures/entity/uglysweater_green.png");

    private final UglySweaterModel<LivingEntity> uglySweaterModel;

    /**
     * The part that m_171103_ gives for UglySweaterModel.LAYER_LOCATION becomes this renderer's
     * own model, which is built once and reused on every frame.
     */
    public UglySweaterGreenRenderer(EntityModelSet entityModelSet) {
        this.uglySweaterModel = new UglySweaterModel<>(entityModelSet.m_171103_(UglySweaterModel.LAYER_LOCATION));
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

        // Body, RightArm and LeftArm are synced in that order, each under its own key, before
        // m_6973_ and the draw read the model.
        BodyPartSyncHelper.syncBodyPart(slotContext.entity(), this.uglySweaterModel.Body, "body");
        BodyPartSyncHelper.syncBodyPart(slotContext.entity(), this.uglySweaterModel.RightArm, "rightArm");
        BodyPartSyncHelper.syncBodyPart(slotContext.entity(), this.uglySweaterModel.LeftArm, "leftArm");


        RenderSystem.setShaderTexture(0, UGLY_SWEATER_GREEN_MODEL);
        this.uglySweaterModel.m_6973_(
                slotContext.entity(),
                limbSwing, limbSwingAmount, ageInTicks,
                netHeadYaw, headPitch);
        this.uglySweaterModel.m_7695_(
                poseStack,
                multiBufferSource.m_6299_(uglySweaterModel.m_103119_(UGLY_SWEATER_GREEN_MODEL)),
                packedLight, OverlayTexture.f_118083_,
                1.0f, 1.0f, 1.0f, 1.0f);

        // This matches the m_85836_ call at the start, so the calls on poseStack stay balanced
        // around the syncs and the draw.
        poseStack.m_85849_();
    }
}
