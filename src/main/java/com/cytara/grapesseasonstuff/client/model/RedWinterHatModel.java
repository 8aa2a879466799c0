/*
 * Builds one "Head" part from three stacked cubes on a 64 by 64 texture and renders only that
 * part. The constructor must get a root baked from createBodyLayer's mesh, because it fetches
 * "Head" by name. The per-frame method with entity and head arguments is empty, so the hat moves
 * only with the pose stack the caller passes. The blue and white subclasses reuse this mesh and
 * rendering.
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
 * Winter hat on the head: a band around the head with a crown and a bobble above. The blue and
 * white hats share this geometry.
 */
public class RedWinterHatModel<T extends Entity> extends HierarchicalModel<T> {
  public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("grapesseasonstuff", "red_winter_hat"), "main");
  private final ModelPart root;
  public final ModelPart Head;

  public RedWinterHatModel(ModelPart root) {
    this.root = root;
    // This must match the part name in createBodyLayer, or construction fails.
    this.Head = root.m_171324_("Head");
  }

  public static LayerDefinition createBodyLayer() {
    MeshDefinition meshdefinition = new MeshDefinition();
    PartDefinition partdefinition = meshdefinition.m_171576_();
    // The head pivot sits at the neck, so the hat's cubes rise above it.
    partdefinition.m_171599_("Head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -9.0F, -4.0F, 8.0F, 3.0F, 8.0F, new CubeDeformation(0.5F)).m_171514_(0, 11).m_171488_(-3.5F, -11.0F, -3.5F, 7.0F, 2.0F, 7.0F, new CubeDeformation(0.0F)).m_171514_(0, 20).m_171488_(-1.0F, -13.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
    return LayerDefinition.m_171565_(meshdefinition, 64, 64);
  }

  public void m_6973_(@NotNull Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}

  /**
   * The caller's colour and light apply to all three cubes, since they belong to one part.
   */
  public void m_7695_(@NotNull PoseStack poseStack, @NotNull VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
    this.Head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
  }

  @NotNull
  public ModelPart m_142109_() {
    return this.root;
  }
}
