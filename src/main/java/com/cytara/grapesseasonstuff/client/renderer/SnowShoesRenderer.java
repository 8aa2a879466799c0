/*
 * Draws the snowshoes curio as a SnowShoesModel, textured with snowshoes_model.png, on the entity
 * in the slot context. The model is created once in the constructor and reused on every frame.
 * Each render call syncs the RightLeg and LeftLeg parts with the wearer, binds the texture, gives
 * m_6973_ the entity and its limb and head angles, and draws with m_7695_. These steps run between
 * m_85836_ and m_85849_ on the pose stack.
 */
package com.cytara.grapesseasonstuff.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.cytara.grapesseasonstuff.client.model.SnowShoesModel;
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

public class SnowShoesRenderer implements ICurioRenderer {
    /**
     * This location is both bound to shader slot 0 and passed to m_103119_, which chooses the
     * buffer the snowshoes are drawn into.
     */
    private final ResourceLocation SNOWSHOES_MODEL =
            new ResourceLocation("grapesseasonstuff", "textures/entity/snowshoes_model.png");

    private final SnowShoesModel<LivingEntity> snowShoesModel;

    /**
     * The part comes from m_171103_ for SnowShoesModel.LAYER_LOCATION, and this renderer keeps the
     * one model instance built from it.
     */
    public SnowShoesRenderer(EntityModelSet entityModelSet) {
        this.snowShoesModel = new SnowShoesModel<>(entityModelSet.m_171103_(SnowShoesModel.LAYER_LOCATION));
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


        // The right leg is synced first and the left leg second, each under its own key. Both
        // syncs happen before m_6973_ and the draw call.
        BodyPartSyncHelper.syncBodyPart(slotContext.entity(), this.snowShoesModel.RightLeg, "rightLeg");
        BodyPartSyncHelper.syncBodyPart(slotContext.entity(), this.snowShoesModel.LeftLeg, "leftLeg");


        RenderSystem.setShaderTexture(0, SNOWSHOES_MODEL);
        this.snowShoesModel.m_6973_(
                slotContext.entity(),
                limbSwing, limbSwingAmount, ageInTicks,
                netHeadYaw, headPitch);
        this.snowShoesModel.m_7695_(poseStack, multiBufferSource.m_6299_(snowShoesModel.m_103119_(SNOWSHOES_MODEL)),
                packedLight, OverlayTexture.f_118083_,
                1.0f, 1.0f, 1.0f, 1.0f);

        // This closes the m_85836_ call made at the start, so the calls on poseStack stay balanced
        // around everything in between.
        poseStack.m_85849_();
    }
}
