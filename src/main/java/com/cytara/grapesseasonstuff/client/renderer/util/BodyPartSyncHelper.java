/*
 * Copies one named part of a wearer's own rendered model onto an accessory model part, so worn
 * items follow the wearer's pose. It asks the client's renderer lookup for the entity's renderer.
 * It acts only when that renderer is a LivingEntityRenderer whose model is a HumanoidModel; in any
 * other case it returns and leaves the target part untouched.
 */
package com.cytara.grapesseasonstuff.client.renderer.util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.LivingEntity;

public class BodyPartSyncHelper {

        /**
         * partName is matched case-sensitively against six fixed strings, and a null name throws
         * on the switch. An unknown name throws IllegalArgumentException only once the humanoid
         * branch is reached, so a typo passes silently for a non-humanoid wearer.
         */
        public static void syncBodyPart(LivingEntity wearer, ModelPart modelPart, String partName) {

                EntityRenderer<? super LivingEntity> renderer = Minecraft.m_91087_().m_91290_()
                                .m_114382_(wearer);

                if (renderer instanceof LivingEntityRenderer<?, ?> livingRenderer) {

                        EntityModel<?> model = livingRenderer.m_7200_();

                        if (model instanceof HumanoidModel<?> humanoidModel) {

                                // Example: "body" calls m_104315_ on the target with
                                // humanoidModel.f_102810_, while "Body" falls to the default case
                                // and throws.
                                switch (partName) {
                                        case "rightArm":
                                                modelPart.m_104315_(humanoidModel.f_102811_);
                                                break;
                                        case "leftArm":
                                                modelPart.m_104315_(humanoidModel.f_102812_);
                                                break;
                                        case "head":
                                                modelPart.m_104315_(humanoidModel.f_102808_);
                                                break;
                                        case "body":
                                                modelPart.m_104315_(humanoidModel.f_102810_);
                                                break;
                                        case "leftLeg":
                                                modelPart.m_104315_(humanoidModel.f_102814_);
                                                break;
                                        case "rightLeg":
                                                modelPart.m_104315_(humanoidModel.f_102813_);
                                                break;
                                        default:
                                                throw new IllegalArgumentException("Invalid body part: " + partName);
                                }
                        }
                }
        }
}
