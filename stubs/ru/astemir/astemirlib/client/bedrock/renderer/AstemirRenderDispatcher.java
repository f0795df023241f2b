// AstemirLib stand-in: nothing is drawn here.
package ru.astemir.astemirlib.client.bedrock.renderer;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.entity.*;

public class AstemirRenderDispatcher {
    public static AstemirRenderDispatcher getInstance() { return new AstemirRenderDispatcher(); }
    public void _renderUnsafe(Entity entity, double x, double y, double z, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) { }
}
