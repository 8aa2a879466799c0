/*
 * Draws the red winter hat curio as a RedWinterHatModel, textured with red_winter_hat_model.png,
 * on the entity in the slot context. The constructor builds the model once from the entity model
 * set. On every render call the Head part is synced with the wearer, the texture is bound, the
 * entity and its limb and head angles go to m_6973_, and m_7695_ draws the result. These steps are
 * enclosed by m_85836_ and m_85849_ on the pose stack.
 */
package com.cytara.grapesseasonstuff.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.cytara.grapesseasonstuff.client.model.RedWinterHatModel;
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

public class RedWinterHatRenderer implements ICurioRenderer {
    /**
     * The same location is bound to shader slot 0 and passed to m_103119_ to select the buffer the
     * hat is drawn into.
     */
    private final ResourceLocation RED_WINTER_HAT_MODEL =
            new ResourceLocation("grapesseasonstuff", "textures/entity/red_winter_hat_model.png");

    private final RedWinterHatModel<LivingEntity> redWinterHatModel;

    /**
     * m_171103_ supplies the part for RedWinterHatModel.LAYER_LOCATION, and the model built from
     * it is kept and reused on each frame.
     */
    public RedWinterHatRenderer(EntityModelSet entityModelSet) {
        this.redWinterHatModel = new RedWinterHatModel<>(entityModelSet.m_171103_(RedWinterHatModel.LAYER_LOCATION));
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


        // Only the Head part is synced, under the key "head". This happens before m_6973_ and the
        // draw call read the model.
        BodyPartSyncHelper.syncBodyPart(slotContext.entity(), this.redWinterHatModel.Head, "head");


        RenderSystem.setShaderTexture(0, RED_WINTER_HAT_MODEL);
        this.redWinterHatModel.m_6973_(
                slotContext.entity(),
                limbSwing, limbSwingAmount, ageInTicks,
                netHeadYaw, headPitch);
        this.redWinterHatModel.m_7695_(
                poseStack,
                multiBufferSource.m_6299_(redWinterHatModel.m_103119_(RED_WINTER_HAT_MODEL)),
                packedLight, OverlayTexture.f_118083_,
                1.0f, 1.0f, 1.0f, 1.0f);

        // This pairs with the m_85836_ call at the start of render. Keep any new steps between the
        // two calls so that poseStack stays balanced.
        poseStack.m_85849_();
    }
}
