/*
 * Draws the white scarf model on a Curios wearer. Each render copies only the wearer's body part
 * onto the scarf's Body through BodyPartSyncHelper, binds the scarf texture, runs m_6973_ with the
 * animation arguments, and writes the model to a buffer chosen from that texture via m_103119_.
 * The constructor makes one model instance, which every wearer shares.
 */
package com.cytara.grapesseasonstuff.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.cytara.grapesseasonstuff.client.model.WhiteScarfModel;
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

public class WhiteScarfRenderer implements ICurioRenderer {

    private final ResourceLocation WHITE_SCARF_MODEL = new ResourceLocation("grapesseasonstuff",
            "textures/entity/white_scarf_model.png");

    private final WhiteScarfModel<LivingEntity> whiteScarfModel;

    /**
     * Wraps the part baked for WhiteScarfModel.LAYER_LOCATION in the given set. This is the only
     * place the model is created.
     */
    public WhiteScarfRenderer(EntityModelSet entityModelSet) {
        whiteScarfModel = new WhiteScarfModel<>(entityModelSet.m_171103_(WhiteScarfModel.LAYER_LOCATION));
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

        matrixStack.m_85836_();
        BodyPartSyncHelper.syncBodyPart(slotContext.entity(), whiteScarfModel.Body, "body");
        RenderSystem.setShaderTexture(0, WHITE_SCARF_MODEL);
        whiteScarfModel.m_6973_(slotContext.entity(), limbSwing, limbSwingAmount, ageInTicks, netHeadYaw,
                headPitch);
        // The four trailing 1.0F arguments leave every float factor of m_7695_ at one. The buffer
        // is fetched from renderTypeBuffer on each call rather than cached.
        whiteScarfModel.m_7695_(
                matrixStack,
                renderTypeBuffer.m_6299_(whiteScarfModel.m_103119_(WHITE_SCARF_MODEL)),
                light,
                OverlayTexture.f_118083_,
                1.0F,
                1.0F,
                1.0F,
                1.0F);
        matrixStack.m_85849_();
    }
}
