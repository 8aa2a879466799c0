/*
 * Builds "Body", "RightArm" and "LeftArm" parts on one 64 by 64 texture and renders all three in
 * that order with the same light and colour. The constructor needs a root baked from
 * createBodyLayer, because it fetches each child by name. The per-frame method is empty, so the
 * arms never rotate on their own, and only their fixed pivots and the caller's pose stack place
 * them. Every sweater colour shares this mesh, so a change here changes all of them.
 */
package com.cytara.grapesseasonstuff.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.NotNull;

/**
 * Sweater over the body and both arms, each part at the pivot of the humanoid part it follows. All
 * four colours use this one model with their own texture.
 */
public class UglySweaterModel<T extends Entity> extends HierarchicalModel<T> {
  public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("grapesseasonstuff", "ugly_sweater"), "main");
  private final ModelPart root;
  public final ModelPart Body;
  public final ModelPart RightArm;
  public final ModelPart LeftArm;

  public UglySweaterModel(ModelPart root) {
    this.root = root;
    this.Body = root.m_171324_("Body");
    this.RightArm = root.m_171324_("RightArm");
    // All three names must exist in the baked root; a missing one fails construction.
    this.LeftArm = root.m_171324_("LeftArm");
  }

  public static LayerDefinition createBodyLayer() {
    MeshDefinition meshdefinition = new MeshDefinition();
    PartDefinition partdefinition = meshdefinition.m_171576_();
    // The 0.3 deformation lifts the wool just off the skin, as the boots do on the legs.
    partdefinition.m_171599_("Body", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.3F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
    // The right arm pivots at x -5 and its cube runs x -3 to 1 from there, so in body space it
    // covers x -8 to -4, beside the body's -4 to 4.
    partdefinition.m_171599_("RightArm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.3F)), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));
    // The left arm mirrors that placement: pivot x 5 and cube x -1 to 3 give x 4 to 8. It reads
    // the same texture region, 40, 16, as the right arm.
    partdefinition.m_171599_("LeftArm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171480_().m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.3F)).m_171555_(false), PartPose.m_171419_(5.0F, 2.0F, 0.0F));
    return LayerDefinition.m_171565_(meshdefinition, 64, 64);
  }

  public void m_6973_(@NotNull Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}

  /**
   * The three parts are drawn one after another into the same vertex consumer and pose stack.
   */
  public void m_7695_(@NotNull PoseStack poseStack, @NotNull VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
    this.Body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    this.RightArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    this.LeftArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
  }

  @NotNull
  public ModelPart m_142109_() {
    return this.root;
  }
}
