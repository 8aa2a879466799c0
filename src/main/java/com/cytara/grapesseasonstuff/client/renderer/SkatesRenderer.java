/*
 * Draws the skates curio as a SkatesModel, textured with skates_model.png, on the entity in the
 * slot context. The model is built once in the constructor and reused on every frame. Each render
 * call syncs both leg parts with the wearer, binds the texture, passes the entity and its limb and
 * head angles to m_6973_, and draws with m_7695_. All of this is wrapped by m_85836_ and m_85849_
 * on the pose stack.
 */
package com.cytara.grapesseasonstuff.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.cytara.grapesseasonstuff.client.model.SkatesModel;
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

public class SkatesRenderer implements ICurioRenderer {
    /**
     * Each frame binds this texture to shader slot 0 and also passes it to m_103119_ to pick the
     * buffer the skates are drawn into.
     */
    private final ResourceLocation SKATES_MODEL =
            new ResourceLocation("grapesseasonstuff", "textures/entity/skates_model.png");

    private final SkatesModel<LivingEntity> skatesModel;

    /**
     * The model root is the part that m_171103_ returns for SkatesModel.LAYER_LOCATION. It is
     * built once here rather than on every frame.
     */
    public SkatesRenderer(EntityModelSet entityModelSet) {
        this.skatesModel = new SkatesModel<>(entityModelSet.m_171103_(SkatesModel.LAYER_LOCATION));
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


        // The two legs are synced one after the other, each with its own key ("rightLeg" and then
        // "leftLeg"). Both syncs finish before m_6973_ and m_7695_ use the model.
        BodyPartSyncHelper.syncBodyPart(slotContext.entity(), this.skatesModel.RightLeg, "rightLeg");
        BodyPartSyncHelper.syncBodyPart(slotContext.entity(), this.skatesModel.LeftLeg, "leftLeg");


        RenderSystem.setShaderTexture(0, SKATES_MODEL);
        this.skatesModel.m_6973_(
                slotContext.entity(),
                limbSwing, limbSwingAmount, ageInTicks,
                netHeadYaw, headPitch);
        this.skatesModel.m_7695_(poseStack, multiBufferSource.m_6299_(skatesModel.m_103119_(SKATES_MODEL)),
                packedLight, OverlayTexture.f_118083_,
                1.0f, 1.0f, 1.0f, 1.0f);

        // This matches the m_85836_ call at the top of render, so the calls on poseStack stay
        // balanced around the two leg syncs and the draw.
        poseStack.m_85849_();
    }
}
