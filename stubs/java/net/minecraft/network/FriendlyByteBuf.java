// Stand-in for Minecraft's FriendlyByteBuf: a growable byte buffer with the reads and writes the mod calls.
package net.minecraft.network;

import java.nio.ByteBuffer;

import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    private ByteBuffer out = ByteBuffer.allocate(64);
    private int readerIndex;

    private ByteBuffer room(int n) {
        if (out.remaining() < n) {
            ByteBuffer bigger = ByteBuffer.allocate(Math.max(out.capacity() * 2, out.position() + n));
            out.flip();
            bigger.put(out);
            out = bigger;
        }
        return out;
    }

    public FriendlyByteBuf writeInt(int value) { room(4).putInt(value); return this; }

    public FriendlyByteBuf writeLong(long value) { room(8).putLong(value); return this; }

    public FriendlyByteBuf writeBoolean(boolean value) { room(1).put((byte) (value ? 1 : 0)); return this; }

    private void need(int n) {
        if (readerIndex + n > out.position()) throw new IndexOutOfBoundsException("Read past the " + out.position() + " written bytes");
    }

    public int readInt() { need(4); int v = out.getInt(readerIndex); readerIndex += 4; return v; }

    public long readLong() { need(8); long v = out.getLong(readerIndex); readerIndex += 8; return v; }

    public boolean readBoolean() { need(1); return out.get(readerIndex++) != 0; }

    public FriendlyByteBuf m_130064_(BlockPos pos) { return writeLong(pos.m_121878_()); }

    public BlockPos m_130135_() { return BlockPos.m_122022_(readLong()); }

    public int readableBytes() { return out.position() - readerIndex; }
}
