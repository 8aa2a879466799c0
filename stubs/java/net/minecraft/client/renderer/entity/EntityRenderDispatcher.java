// Stand-in for Minecraft's EntityRenderDispatcher: players get a humanoid renderer, other entities
// a plain one.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class EntityRenderDispatcher {
    public final LivingEntityRenderer<LivingEntity, HumanoidModel<LivingEntity>> playerRenderer =
            new LivingEntityRenderer<>(new HumanoidModel<>(humanoidParts()));
    private final EntityRenderer<Entity> plainRenderer = new EntityRenderer<>() { };

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
        // Every player shares one humanoid renderer and every other entity gets one renderer with
        // no model, where the game picks a renderer by entity type and by player skin model.
        return entity instanceof Player ? (EntityRenderer<? super T>) (EntityRenderer<?>) playerRenderer : plainRenderer;
    }

    /** A player's parts at the game's default pivots, before animation; no cubes, since
     * nothing here draws the wearer. */
    private static ModelPart humanoidParts() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        root.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        root.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        root.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));
        root.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.0F, 2.0F, 0.0F));
        root.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.9F, 12.0F, 0.0F));
        root.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.9F, 12.0F, 0.0F));
        return LayerDefinition.m_171565_(mesh, 64, 64).m_171564_();
    }
}
