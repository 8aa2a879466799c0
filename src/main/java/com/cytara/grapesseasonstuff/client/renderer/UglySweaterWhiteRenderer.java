/*
 * Draws the white sweater model on a Curios wearer. Each render copies the wearer's body and both
 * arm parts onto the sweater model through BodyPartSyncHelper, binds the sweater texture, runs
 * m_6973_ with the animation arguments, and writes the model into a buffer picked for that
 * texture. The constructor builds the model once, and every wearer reuses it, so its parts hold
 * whatever the last synced entity left in them.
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

public class UglySweaterWhiteRenderer implements ICurioRenderer {

    /**
     * Texture path in the grapesseasonstuff namespace. The same value feeds both setShaderTexture
     * and m_103119_, which keeps the bound texture and the buffer choice in step.
     */
    private final ResourceLocation UGLY_SWEATER_WHITE_MODEL = new ResourceLocation("grapesseasonstuff",
            "textures/entity/uglysweater_white.png");

    private final UglySweaterModel<LivingEntity> uglySweaterModel;

    public UglySweaterWhiteRenderer(EntityModelSet entityModelSet) {
        uglySweaterModel = new UglySweaterModel<>(entityModelSet.m_171103_(UglySweaterModel.LAYER_LOCATION));
    }

    @Override
    public <T extends LivingEntity, M extends EntityModel<T>> void render(
            ItemStack stack,
            SlotContext slotContext,
            PoseStack matrixStack,
            RenderLayerParent<T, M> renderLayerParent,
            MultiBufferSource renderTypeBuffer,
            int light, float limbSwing,
            float limbSwingAmount, float partialTicks,
            float ageInTicks, float netHeadYaw, float headPitch) {

        // Paired with m_85849_ at the end of the method. Any early return added later must keep
        // the two calls balanced.
        matrixStack.m_85836_();
        BodyPartSyncHelper.syncBodyPart(slotContext.entity(), uglySweaterModel.Body, "body");
        BodyPartSyncHelper.syncBodyPart(slotContext.entity(), uglySweaterModel.RightArm, "rightArm");
        BodyPartSyncHelper.syncBodyPart(slotContext.entity(), uglySweaterModel.LeftArm, "leftArm");
        RenderSystem.setShaderTexture(0, UGLY_SWEATER_WHITE_MODEL);
        uglySweaterModel.m_6973_(slotContext.entity(), limbSwing, limbSwingAmount, ageInTicks, netHeadYaw,
                headPitch);
        uglySweaterModel.m_7695_(
                matrixStack,
                renderTypeBuffer.m_6299_(uglySweaterModel.m_103119_(UGLY_SWEATER_WHITE_MODEL)),
                light,
                OverlayTexture.f_118083_,
                1.0F,
                1.0F,
                1.0F,
                1.0F);
        matrixStack.m_85849_();
    }
}
