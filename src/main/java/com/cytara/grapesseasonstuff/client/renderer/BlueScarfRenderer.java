/*
 * Draws the blue scarf curio as a BlueScarfModel, textured with blue_scarf_model.png, on the
 * entity held by the slot context. The constructor builds the model once, and each render call
 * reuses it. Each call syncs the model's Body part with the entity, binds the texture, passes the
 * entity and its limb and head angles to m_6973_, then draws with m_7695_. All of this sits
 * between the m_85836_ and m_85849_ calls on the pose stack.
 */
package com.cytara.grapesseasonstuff.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.cytara.grapesseasonstuff.client.model.BlueScarfModel;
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

public class BlueScarfRenderer implements ICurioRenderer {
    /**
     * Each render uses this location twice: it is bound to shader slot 0, and it is passed to
     * m_103119_ to pick the buffer the model is drawn into.
     */
    private final ResourceLocation BLUE_SCARF_MODEL =
            new ResourceLocation("grapesseasonstuff", "textures/entity/blue_scarf_model.png");

    private final BlueScarfModel<LivingEntity> blueScarfModel;

    /**
     * The part that m_171103_ returns for BlueScarfModel.LAYER_LOCATION becomes the model's root,
     * so the model is built here once rather than on every frame.
     */
    public BlueScarfRenderer(EntityModelSet entityModelSet) {
        blueScarfModel = new BlueScarfModel<>(entityModelSet.m_171103_(BlueScarfModel.LAYER_LOCATION));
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


        // This runs before m_6973_ and m_7695_, so both of them work on a Body part already synced
        // with the wearer.
        BodyPartSyncHelper.syncBodyPart(slotContext.entity(), this.blueScarfModel.Body, "body");


        RenderSystem.setShaderTexture(0, BLUE_SCARF_MODEL);
        this.blueScarfModel.m_6973_(
                slotContext.entity(),
                limbSwing, limbSwingAmount, ageInTicks,
                netHeadYaw, headPitch);
        this.blueScarfModel.m_7695_(poseStack,
                multiBufferSource.m_6299_(blueScarfModel.m_103119_(BLUE_SCARF_MODEL)),
                packedLight, OverlayTexture.f_118083_,
                1.0f, 1.0f, 1.0f, 1.0f);

        // This pairs with the m_85836_ call at the top of the method, so the calls on poseStack
        // stay balanced around the sync and draw steps.
        poseStack.m_85849_();


    }
}
