/*
 * Builds one "Body" part from two cubes on a 32 by 32 texture and renders only that part.
 * createBodyLayer supplies the mesh, and the constructor must get a root baked from it, because it
 * fetches the "Body" child by that exact name. The per-frame method with entity, limb and head
 * arguments is empty, so the part keeps its baked pose and moves only with the pose stack the
 * caller passes. The blue and white subclasses inherit all of this unchanged.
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
 * Scarf on the body: a wrap around the neck with one end hanging down the chest. The blue and white
 * scarves share this geometry.
 */
public class RedScarfModel<T extends Entity> extends HierarchicalModel<T> {
  public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("grapesseasonstuff", "red_scarf"), "main");
  private final ModelPart root;
  public final ModelPart Body;

  public RedScarfModel(ModelPart root) {
    this.root = root;
    // Renaming the part in createBodyLayer without changing this lookup breaks construction.
    this.Body = root.m_171324_("Body");
  }

  public static LayerDefinition createBodyLayer() {
    MeshDefinition meshdefinition = new MeshDefinition();
    PartDefinition partdefinition = meshdefinition.m_171576_();
    // The wrap spans x -4.5 to 4.5, y -0.5 to 1.5 and z -2.5 to 2.5. The hanging end spans y 1.5
    // to 7.5, so it starts where the wrap ends. The wrap's texture takes depth plus height, 5 + 2
    // = 7 rows, which is why the second cube's texture starts at row 7.
    partdefinition.m_171599_("Body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.5F, -0.5F, -2.5F, 9.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)).m_171514_(0, 7).m_171488_(1.0F, 1.5F, -3.0F, 2.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
    return LayerDefinition.m_171565_(meshdefinition, 32, 32);
  }

  public void m_6973_(@NotNull Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}

  /**
   * Light, overlay and colour pass straight through, so the caller's tint reaches every cube.
   */
  public void m_7695_(@NotNull PoseStack poseStack, @NotNull VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
    this.Body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
  }

  @NotNull
  public ModelPart m_142109_() {
    return this.root;
  }
}
