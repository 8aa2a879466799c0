/*
 * Registers the mod's client model geometry and its one block-entity renderer through two Forge
 * mod-bus events. In the layer event, each layer location is paired with a static factory that
 * builds its mesh, so any code that bakes one of these locations finds its geometry here. In the
 * renderer event, the bell block entity type is bound to its renderer constructor.
 */
package com.cytara.grapesseasonstuff.client.model;

import com.cytara.grapesseasonstuff.block.entity.ModBlockEntities;
import com.cytara.grapesseasonstuff.client.renderer.ChristmasBellRenderer;

import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "grapesseasonstuff", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModelLayerRegistry {

  @SubscribeEvent
  public static void onRegisterLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
    event.registerLayerDefinition(SkatesModel.LAYER_LOCATION, SkatesModel::createBodyLayer);
    event.registerLayerDefinition(SnowShoesModel.LAYER_LOCATION, SnowShoesModel::createBodyLayer);
    event.registerLayerDefinition(RedWinterHatModel.LAYER_LOCATION, RedWinterHatModel::createBodyLayer);
    event.registerLayerDefinition(BlueWinterHatModel.LAYER_LOCATION, BlueWinterHatModel::createBodyLayer);
    event.registerLayerDefinition(WhiteWinterHatModel.LAYER_LOCATION, WhiteWinterHatModel::createBodyLayer);
    event.registerLayerDefinition(RedScarfModel.LAYER_LOCATION, RedScarfModel::createBodyLayer);
    event.registerLayerDefinition(BlueScarfModel.LAYER_LOCATION, BlueScarfModel::createBodyLayer);
    event.registerLayerDefinition(WhiteScarfModel.LAYER_LOCATION, WhiteScarfModel::createBodyLayer);
    // The bell's geometry comes from its renderer class rather than from a model class, so both
    // its location and its factory live there.
    event.registerLayerDefinition(ChristmasBellRenderer.LAYER_LOCATION, ChristmasBellRenderer::createBodyLayer);
    event.registerLayerDefinition(UglySweaterModel.LAYER_LOCATION, UglySweaterModel::createBodyLayer);
  }

  @SubscribeEvent
  public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
    // The constructor reference is stored as the provider. The renderer itself is built later,
    // when renderers are created, not during this call.
    event.registerBlockEntityRenderer(ModBlockEntities.CHRISTMAS_BELL.get(), ChristmasBellRenderer::new);
  }
}
