/*
 * Reuses RedScarfModel's parts, rendering and mesh, so only the layer location differs, and any
 * change to the red scarf's cubes changes this scarf too.
 */
package com.cytara.grapesseasonstuff.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * The white scarf: the red scarf's geometry under a layer of its own.
 */
public class WhiteScarfModel<T extends Entity> extends RedScarfModel<T> {
  /**
   * The mesh for this location must come from createBodyLayer below, because the inherited
   * constructor fetches "Body" by name.
   */
  public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("grapesseasonstuff", "white_scarf"), "main");

  public WhiteScarfModel(ModelPart root) {
    super(root);
  }

  public static LayerDefinition createBodyLayer() {
    return RedScarfModel.createBodyLayer();
  }
}
