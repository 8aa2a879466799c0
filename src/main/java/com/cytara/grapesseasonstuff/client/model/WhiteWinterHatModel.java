/*
 * Reuses RedWinterHatModel's parts, rendering and mesh, so only the layer location differs, and
 * edits to the red hat's cubes also reshape this hat.
 */
package com.cytara.grapesseasonstuff.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * The white winter hat: the red hat's geometry under a layer of its own.
 */
public class WhiteWinterHatModel<T extends Entity> extends RedWinterHatModel<T> {
  /**
   * The mesh for this location must come from createBodyLayer below, because the inherited
   * constructor fetches "Head" by name.
   */
  public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("grapesseasonstuff", "white_winter_hat"), "main");

  public WhiteWinterHatModel(ModelPart root) {
    super(root);
  }

  public static LayerDefinition createBodyLayer() {
    return RedWinterHatModel.createBodyLayer();
  }
}
