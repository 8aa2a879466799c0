/*
 * Defines and draws a snow-shoe mesh hung from a right and a left leg part. createBodyLayer builds
 * the part tree, and the constructor fetches each part from the baked tree by the same names, so
 * both must change together. The two branches are not built alike. On the right, the second lace
 * part nests under the first. On the left, the shoe holds an empty part plus a lace part, which in
 * turn holds the last one. Drawing goes through the two leg parts only, and the animation hook
 * does nothing.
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

public class SnowShoesModel<T extends Entity> extends HierarchicalModel<T> {
  public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("grapesseasonstuff", "snowshoes"), "main");
  /**
   * The baked tree from the constructor, which m_142109_ returns.
   */
  private final ModelPart root;
  /**
   * RightLeg and LeftLeg are the only public parts; everything nested under them stays private.
   */
  public final ModelPart RightLeg;
  private final ModelPart SnowShoes2;
  private final ModelPart Lays2;
  private final ModelPart Lays3;
  public final ModelPart LeftLeg;
  private final ModelPart SnowShoes1;
  private final ModelPart Lays1;
  private final ModelPart Lays4;
  private final ModelPart Lays5;

  public SnowShoesModel(ModelPart root) {
    this.root = root;
    this.RightLeg = root.m_171324_("RightLeg");
    this.SnowShoes2 = this.RightLeg.m_171324_("SnowShoes2");
    this.Lays2 = this.SnowShoes2.m_171324_("Lays2");
    // Lays3 is a child of Lays2, not of the shoe, so its pose is read relative to Lays2.
    this.Lays3 = this.Lays2.m_171324_("Lays3");
    this.LeftLeg = root.m_171324_("LeftLeg");
    this.SnowShoes1 = this.LeftLeg.m_171324_("SnowShoes1");
    // Lays1 is defined with no boxes, but this lookup still needs it to exist in createBodyLayer.
    this.Lays1 = this.SnowShoes1.m_171324_("Lays1");
    this.Lays4 = this.SnowShoes1.m_171324_("Lays4");
    // Lays4 and Lays5 repeat the right side's Lays2 and Lays3 nesting, one level below the shoe.
    this.Lays5 = this.Lays4.m_171324_("Lays5");
  }

  public static LayerDefinition createBodyLayer() {
    MeshDefinition meshdefinition = new MeshDefinition();
    PartDefinition partdefinition = meshdefinition.m_171576_();
    PartDefinition RightLeg = partdefinition.m_171599_("RightLeg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.9F, 12.0F, 0.0F));
    // As with the other shoe, the heights balance out: 9.3 - 4.5 = 4.8 here against 7.55 - 2.75 =
    // 4.8 on the left.
    PartDefinition SnowShoes2 = RightLeg.m_171599_("SnowShoes2", CubeListBuilder.m_171558_().m_171514_(24, 24).m_171480_().m_171488_(-2.0F, -4.5F, -2.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.3F)).m_171555_(false).m_171514_(0, 0).m_171480_().m_171488_(-3.0F, -6.5F, -3.0F, 6.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(0.0F, 9.3F, 0.0F));
    // The laces sit 3.8 to the side of the shoe, and with boxes starting at -1.8 they land at 2.0.
    // Their height, 9.3 - 1.75 + 5.2 = 12.75, matches the left's 7.55 + 0 + 5.2.
    PartDefinition Lays2 = SnowShoes2.m_171599_("Lays2", CubeListBuilder.m_171558_().m_171514_(0, -1).m_171488_(-1.8F, 5.2F, -2.0F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(0, -1).m_171488_(-1.8F, 5.2F, 1.0F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(-3, -4).m_171488_(-1.8F, 4.2F, -2.0F, 0.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(3.8F, -1.75F, 0.0F));
    // The pose of -4.0 is relative to Lays2, which gives 3.8 - 4.0 - 1.8 = -2.0, the mirror of
    // Lays2's 2.0.
    Lays2.m_171599_("Lays3", CubeListBuilder.m_171558_().m_171514_(0, -1).m_171488_(-1.8F, 5.2F, -2.0F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(0, -1).m_171488_(-1.8F, 5.2F, 1.0F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(-3, -4).m_171488_(-1.8F, 4.2F, -2.0F, 0.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-4.0F, 0.0F, 0.0F));
    PartDefinition LeftLeg = partdefinition.m_171599_("LeftLeg", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.9F, 12.0F, 0.0F));
    PartDefinition SnowShoes1 = LeftLeg.m_171599_("SnowShoes1", CubeListBuilder.m_171558_().m_171514_(24, 24).m_171488_(-2.0F, -2.75F, -2.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.3F)).m_171514_(0, 0).m_171488_(-3.0F, -4.75F, -3.0F, 6.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 7.55F, 0.0F));
    // An empty part at the shoe's own position. It draws nothing and only satisfies the
    // constructor's lookup.
    SnowShoes1.m_171599_("Lays1", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
    // Lays4 puts its boxes at 4.0 - 2.0 = 2.0, the same x as the right-side Lays2, though through
    // a different split between pose and box values.
    PartDefinition Lays4 = SnowShoes1.m_171599_("Lays4", CubeListBuilder.m_171558_().m_171514_(0, -1).m_171488_(-2.0F, 5.2F, -2.0F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(0, -1).m_171488_(-2.0F, 5.2F, 1.0F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(-3, -4).m_171488_(-2.0F, 4.2F, -2.0F, 0.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(4.0F, 0.0F, 0.0F));
    // Relative to Lays4, -4.25 gives 4.0 - 4.25 - 1.8 = -2.05, so the left laces end 0.05 further
    // out than the right's -2.0.
    Lays4.m_171599_("Lays5", CubeListBuilder.m_171558_().m_171514_(0, -1).m_171488_(-1.8F, 5.2F, -2.0F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(0, -1).m_171488_(-1.8F, 5.2F, 1.0F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(-3, -4).m_171488_(-1.8F, 4.2F, -2.0F, 0.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-4.25F, 0.0F, 0.0F));
    // The 64 by 64 size must agree with the texture that the box positions above were laid out
    // for.
    return LayerDefinition.m_171565_(meshdefinition, 64, 64);
  }

  /**
   * Left empty, so the parts keep their defined poses unless outside code changes the public leg
   * fields.
   */
  public void m_6973_(@NotNull Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}

  /**
   * Only the two leg parts are drawn directly, each with the same pose stack, consumer, light,
   * overlay and colour. The shoes and laces follow as their children.
   */
  public void m_7695_(@NotNull PoseStack poseStack, @NotNull VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
    this.RightLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    this.LeftLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
  }

  @NotNull
  public ModelPart m_142109_() {
    return this.root;
  }
}
