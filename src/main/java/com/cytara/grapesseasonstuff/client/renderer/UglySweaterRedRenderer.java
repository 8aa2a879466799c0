/*
 * Draws the ugly sweater curio as a UglySweaterModel, textured with uglysweater_red.png, on the
 * entity in the slot context. The model type is shared with the blue and green sweater renderers,
 * while the instance is this renderer's own and is built once in the constructor. Each render call
 * syncs the Body, RightArm and LeftArm parts with the wearer, binds the red texture, passes the
 * entity and its limb and head angles to m_6973_, and draws with m_7695_. All steps sit between
 * m_85836_ and m_85849_ on the pose stack.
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

public class UglySweaterRedRenderer implements ICurioRenderer {
    /**
     * The red texture is the only difference from the other sweater renderers. It is bound to
     * shader slot 0 and passed to m_103119_ to choose the buffer the sweater is drawn into.
     */
    private final ResourceLocation UGLY_SWEATER_RED_MODEL =
            new ResourceLocation("grapesseasonstuff", "textures/entity/uglysweater_red.png");

    private final UglySweaterModel<LivingEntity> uglySweaterModel;

    /**
     * m_171103_ supplies the part for UglySweaterModel.LAYER_LOCATION, and the model built from it
     * is stored so that render calls do not rebuild it.
     */
    public UglySweaterRedRenderer(EntityModelSet entityModelSet) {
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

        // The three parts are synced in order (Body, RightArm, then LeftArm), each under its own
        // key, and all three syncs finish before m_6973_ and the draw.
        BodyPartSyncHelper.syncBodyPart(slotContext.entity(), this.uglySweaterModel.Body, "body");
        BodyPartSyncHelper.syncBodyPart(slotContext.entity(), this.uglySweaterModel.RightArm, "rightArm");
        BodyPartSyncHelper.syncBodyPart(slotContext.entity(), this.uglySweaterModel.LeftArm, "leftArm");


        RenderSystem.setShaderTexture(0, UGLY_SWEATER_RED_MODEL);
        this.uglySweaterModel.m_6973_(
                slotContext.entity(),
                limbSwing, limbSwingAmount, ageInTicks,
                netHeadYaw, headPitch);
        this.uglySweaterModel.m_7695_(
                poseStack,
                multiBufferSource.m_6299_(uglySweaterModel.m_103119_(UGLY_SWEATER_RED_MODEL)),
                packedLight, OverlayTexture.f_118083_,
                1.0f, 1.0f, 1.0f, 1.0f);

        // This pairs with the m_85836_ call at the top of render, so the calls on poseStack stay
        // balanced around all the steps in between.
        poseStack.m_85849_();
    }
}
