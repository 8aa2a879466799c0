/*
 * Defines and draws a two-branch skate mesh hung from a right and a left leg part. createBodyLayer
 * builds the part tree: each leg holds a skate, and each skate holds laces. The constructor takes
 * the baked tree and fetches every part by the same string names, so the two must stay in step.
 * Drawing starts from the two leg parts and reaches the nested parts through them. The animation
 * hook does nothing, so the parts keep the poses set at definition.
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

public class SkatesModel<T extends Entity> extends HierarchicalModel<T> {
  public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("grapesseasonstuff", "skates"), "main");
  /**
   * The baked tree handed to the constructor, which m_142109_ returns unchanged.
   */
  private final ModelPart root;
  /**
   * RightLeg and LeftLeg are the only public parts, so outside code can reach the two branch roots
   * while the nested parts stay private.
   */
  public final ModelPart RightLeg;
  private final ModelPart Skate2;
  private final ModelPart Lays2;
  public final ModelPart LeftLeg;
  private final ModelPart Skate;
  private final ModelPart Lays;

  public SkatesModel(ModelPart root) {
    this.root = root;
    // Each lookup uses a name defined in createBodyLayer. Renaming a part in one place but not the
    // other breaks construction.
    this.RightLeg = root.m_171324_("RightLeg");
    this.Skate2 = this.RightLeg.m_171324_("Skate2");
    this.Lays2 = this.Skate2.m_171324_("Lays2");
    this.LeftLeg = root.m_171324_("LeftLeg");
    this.Skate = this.LeftLeg.m_171324_("Skate");
    this.Lays = this.Skate.m_171324_("Lays");
  }

  public static LayerDefinition createBodyLayer() {
    MeshDefinition meshdefinition = new MeshDefinition();
    PartDefinition partdefinition = meshdefinition.m_171576_();
    // The leg parts carry no boxes of their own. They only set where each branch hangs, mirrored
    // at -1.9 and 1.9 on x.
    PartDefinition RightLeg = partdefinition.m_171599_("RightLeg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.9F, 12.0F, 0.0F));
    // The right skate's pose and box heights are shifted against the left's but land in the same
    // place. Here 9.3 - 2.5 = 6.8, and on the left 7.55 - 0.75 = 6.8. The upper boxes match too:
    // 9.3 - 4.5 = 4.8 here against 7.55 - 2.75 = 4.8.
    PartDefinition Skate2 = RightLeg.m_171599_("Skate2", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171480_().m_171488_(-2.0F, -2.5F, -2.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.3F)).m_171555_(false).m_171514_(0, 0).m_171480_().m_171488_(-3.0F, -4.5F, -3.0F, 6.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(0.0F, 9.3F, 0.0F));
    // The laces nest under the skate, so their pose adds to the skate's: 9.3 + 2.8 = 12.1 on this
    // side and 7.55 + 4.55 = 12.1 on the left.
    Skate2.m_171599_("Lays2", CubeListBuilder.m_171558_().m_171514_(4, 25).m_171480_().m_171488_(0.0F, -0.7F, 2.5F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(6, 25).m_171480_().m_171488_(0.0F, -0.7F, 1.5F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(8, 25).m_171480_().m_171488_(0.0F, -0.7F, -2.5F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(10, 25).m_171480_().m_171488_(0.0F, -0.7F, -3.5F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(24, 6).m_171480_().m_171488_(0.0F, 0.3F, -2.5F, 0.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(0.0F, 2.8F, -0.08F));
    PartDefinition LeftLeg = partdefinition.m_171599_("LeftLeg", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.9F, 12.0F, 0.0F));
    // This uses the same box sizes and texture positions as the right skate, but without the
    // paired calls wrapped around each right-side box.
    PartDefinition Skate = LeftLeg.m_171599_("Skate", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-2.0F, -0.75F, -2.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.3F)).m_171514_(0, 0).m_171488_(-3.0F, -2.75F, -3.0F, 6.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 7.55F, 0.0F));
    Skate.m_171599_("Lays", CubeListBuilder.m_171558_().m_171514_(24, 12).m_171488_(0.0F, -0.7F, 2.5F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(24, 14).m_171488_(0.0F, -0.7F, 1.5F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(2, 25).m_171488_(0.0F, -0.7F, -2.5F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(0, 25).m_171488_(0.0F, -0.7F, -3.5F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(24, 0).m_171488_(0.0F, 0.3F, -2.5F, 0.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 4.55F, -0.08F));
    // The 64 by 64 size must agree with the texture that the box positions above were laid out
    // for.
    return LayerDefinition.m_171565_(meshdefinition, 64, 64);
  }

  /**
   * Left empty, so nothing here moves the parts each frame. Any leg pose has to come from outside
   * through the public leg fields.
   */
  public void m_6973_(@NotNull Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}

  /**
   * Only the two leg parts are drawn directly, each with the same pose stack, consumer, light,
   * overlay and colour. The skates and laces are their children, so they are drawn through them.
   */
  public void m_7695_(@NotNull PoseStack poseStack, @NotNull VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
    this.RightLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    this.LeftLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
  }

  /**
   * Returns the same tree that was handed to the constructor.
   */
  @NotNull
  public ModelPart m_142109_() {
    return this.root;
  }
}
