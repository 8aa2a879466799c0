/*
 * Draws the red scarf curio as a RedScarfModel, textured with red_scarf_model.png, on the entity
 * in the slot context. The constructor builds the model once, and each render call reuses it. Each
 * call syncs the Body part with the wearer, binds the texture to shader slot 0, passes the entity
 * and its limb and head angles to m_6973_, and draws with m_7695_. These steps sit between
 * m_85836_ and m_85849_ on the pose stack.
 */
package com.cytara.grapesseasonstuff.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.cytara.grapesseasonstuff.client.model.RedScarfModel;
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

public class RedScarfRenderer implements ICurioRenderer {
    /**
     * This location is used for the shader texture binding and also in m_103119_, which picks the
     * buffer the model is drawn into.
     */
    private final ResourceLocation RED_SCARF_MODEL =
            new ResourceLocation("grapesseasonstuff", "textures/entity/red_scarf_model.png");

    private final RedScarfModel<LivingEntity> redScarfModel;

    /**
     * The model is built once from the part that m_171103_ gives for RedScarfModel.LAYER_LOCATION,
     * and every render call reuses that instance.
     */
    public RedScarfRenderer(EntityModelSet entityModelSet) {
        this.redScarfModel = new RedScarfModel<>(entityModelSet.m_171103_(RedScarfModel.LAYER_LOCATION));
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


        // The Body part is synced under the key "body" before m_6973_ runs and before m_7695_
        // draws the model.
        BodyPartSyncHelper.syncBodyPart(slotContext.entity(), this.redScarfModel.Body, "body");


        RenderSystem.setShaderTexture(0, RED_SCARF_MODEL);
        this.redScarfModel.m_6973_(
                slotContext.entity(),
                limbSwing, limbSwingAmount, ageInTicks,
                netHeadYaw, headPitch);
        this.redScarfModel.m_7695_(poseStack,
                multiBufferSource.m_6299_(redScarfModel.m_103119_(RED_SCARF_MODEL)),
                packedLight, OverlayTexture.f_118083_,
                1.0f, 1.0f, 1.0f, 1.0f);

        // This matches the m_85836_ call at the top, so the calls on poseStack stay balanced
        // around the sync and draw steps.
        poseStack.m_85849_();
    }
}
