// Stand-in for Minecraft's ServerLevel: hands block changes and block events on to the client's
// level, as the game's packets do.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    public ServerLevel() { super(false); }

    private static Level client() {
        Minecraft minecraft = Minecraft.m_91087_();
        return minecraft == null ? null : minecraft.f_91073_;
    }

    @Override
    protected void onBlockChanged(BlockPos pos, BlockState state, int flags) {
        Level client = client();
        if (client != null) client.m_7731_(pos, state, flags);
    }

    @Override
    public boolean m_7696_(BlockPos pos, Block block, int id, int param) {
        boolean handled = super.m_7696_(pos, block, id, param);
        Level client = client();
        // Runs the event at once, while Minecraft's ServerLevel queues block events and runs them
        // later in the tick.
        if (handled && client != null) client.m_7696_(pos, block, id, param);
        return handled;
    }
}
