// Stand-in for Minecraft's LivingEntityRenderer: holds the entity's model.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.LivingEntity;

public class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M f_115290_;

    public LivingEntityRenderer(M model) { this.f_115290_ = model; }

    @Override
    public M m_7200_() { return f_115290_; }
}
