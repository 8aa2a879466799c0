/*
 * Draws the white winter hat on a Curios wearer. Each render copies the wearer's head part onto
 * the hat's Head through BodyPartSyncHelper before m_6973_ receives netHeadYaw and headPitch. It
 * then binds the hat texture and writes the model to a buffer picked from it. The model is built
 * once and reused for every wearer.
 */
package com.cytara.grapesseasonstuff.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.cytara.grapesseasonstuff.client.model.WhiteWinterHatModel;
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

public class WhiteWinterHatRenderer implements ICurioRenderer {

    private final ResourceLocation WHITE_WINTER_HAT_MODEL = new ResourceLocation("grapesseasonstuff",
            "textures/entity/white_winter_hat_model.png");

    private final WhiteWinterHatModel<LivingEntity> whiteWinterHatModel;

    public WhiteWinterHatRenderer(EntityModelSet entityModelSet) {
        whiteWinterHatModel = new WhiteWinterHatModel<>(entityModelSet.m_171103_(WhiteWinterHatModel.LAYER_LOCATION));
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

        // Balanced by m_85849_ at the end; both calls must stay on every path through the method.
        matrixStack.m_85836_();
        // "head" must match the helper's switch exactly. If the wearer's renderer is not a
        // LivingEntityRenderer with a HumanoidModel, Head keeps whatever the previous render set.
        BodyPartSyncHelper.syncBodyPart(slotContext.entity(), whiteWinterHatModel.Head, "head");
        RenderSystem.setShaderTexture(0, WHITE_WINTER_HAT_MODEL);
        whiteWinterHatModel.m_6973_(slotContext.entity(), limbSwing, limbSwingAmount, ageInTicks, netHeadYaw,
                headPitch);
        whiteWinterHatModel.m_7695_(
                matrixStack,
                renderTypeBuffer.m_6299_(whiteWinterHatModel.m_103119_(WHITE_WINTER_HAT_MODEL)),
                light,
                OverlayTexture.f_118083_,
                1.0F,
                1.0F,
                1.0F,
                1.0F);
        matrixStack.m_85849_();
    }
}
