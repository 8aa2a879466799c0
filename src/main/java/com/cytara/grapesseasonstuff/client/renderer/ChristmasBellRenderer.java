/*
 * Bakes a two-cube bell and draws it for each bell block entity. The tilt comes from the entity's
 * shaking flag, tick count and clickDirection. The renderer holds a single ModelPart for every
 * bell it draws, so each render call sets both rotation fields before drawing. Otherwise one
 * bell's swing would carry over to the next bell drawn. The count of 50 in the swing formula is
 * the same span the tests see a bell shake for.
 */
package com.cytara.grapesseasonstuff.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.cytara.grapesseasonstuff.block.entity.ChristmasBellBlockEntity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

/**
 * Draws the Christmas bell, swinging it toward the face that was hit while it shakes.
 */
public class ChristmasBellRenderer implements BlockEntityRenderer<ChristmasBellBlockEntity> {
  public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("grapesseasonstuff", "christmas_bell"), "main");
  private static final ResourceLocation CHRISTMAS_BELL_TEXTURE = new ResourceLocation("grapesseasonstuff", "textures/entity/christmas_bell.png");
  /**
   * This part is shared by every bell this renderer draws, so its rotation fields are overwritten
   * on each call.
   */
  private final ModelPart bellBody;

  public ChristmasBellRenderer(BlockEntityRendererProvider.Context context) {
    // The "bell_body" name must match createBodyLayer; bell_base comes along as its child.
    this.bellBody = context.m_173582_(LAYER_LOCATION).m_171324_("bell_body");
  }

  public static LayerDefinition createBodyLayer() {
    MeshDefinition meshdefinition = new MeshDefinition();
    PartDefinition partdefinition = meshdefinition.m_171576_();
    // The body hangs from its pivot at the top of the block, so rotating it swings the bell.
    PartDefinition bellBody = partdefinition.m_171599_("bell_body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.0F, -6.0F, -3.0F, 6.0F, 7.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(8.0F, 12.0F, 8.0F));
    // The child's offset cancels the body's pivot, so its cube reads in block pixels, x and z 4 to
    // 12 and y 4 to 6. Being a child, it turns with the body. The body's texture takes 6 + 7 = 13
    // rows, which is why the base starts at row 13.
    bellBody.m_171599_("bell_base", CubeListBuilder.m_171558_().m_171514_(0, 13).m_171488_(4.0F, 4.0F, 4.0F, 8.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-8.0F, -12.0F, -8.0F));
    return LayerDefinition.m_171565_(meshdefinition, 32, 32);
  }

  @Override
  public void m_6922_(@NotNull ChristmasBellBlockEntity bell, float partialTick, @NotNull PoseStack poseStack, @NotNull MultiBufferSource buffer, int packedLight, int packedOverlay) {
    // The swing rocks back and forth and fades to nothing by the end of the 50-tick count.
    float swing = 0.0F;
    // With shaking false or no clickDirection, swing stays 0, which also resets the shared part to
    // rest.
    if (bell.shaking && bell.clickDirection != null) {
      float time = bell.ticks + partialTick;
      // For example, at time 5: sin(5 / π) ≈ 1.0, times (1 - 0.1), divided by 4, gives ≈ 0.225. At
      // time 25 it is ≈ 0.99 × 0.5 / 4 ≈ 0.124, and at time 50 the factor reaches 0. One full rock
      // takes 2π² ≈ 19.7 ticks.
      swing = (float) Math.sin(time / Math.PI) * (1.0F - time / 50.0F) / 4.0F;
    }
    Direction direction = bell.clickDirection;
    // NORTH and SOUTH tilt about f_104203_ with opposite signs. Any other direction sets this
    // field to 0, so a swing never lingers on the wrong field.
    this.bellBody.f_104203_ = direction == Direction.NORTH ? -swing : direction == Direction.SOUTH ? swing : 0.0F;
    // EAST and WEST tilt about f_104205_ with opposite signs, and UP, DOWN or null leave both
    // fields at 0.
    this.bellBody.f_104205_ = direction == Direction.EAST ? -swing : direction == Direction.WEST ? swing : 0.0F;
    this.bellBody.m_104306_(poseStack, buffer.m_6299_(RenderType.m_110458_(CHRISTMAS_BELL_TEXTURE)), packedLight, packedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);
  }
}
