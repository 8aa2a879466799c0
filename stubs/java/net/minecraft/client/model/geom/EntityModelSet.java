// Stand-in for Minecraft's EntityModelSet: bakes registered layer definitions; an unregistered
// layer fails as in the game.
package net.minecraft.client.model.geom;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
    public final Map<ModelLayerLocation, LayerDefinition> definitions = new LinkedHashMap<>();

    public ModelPart m_171103_(ModelLayerLocation layer) {
        LayerDefinition definition = definitions.get(layer);
        if (definition == null) throw new IllegalArgumentException("No model for layer " + layer);
        return definition.m_171564_();
    }
}
