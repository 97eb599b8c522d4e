/*
 * Collects bytes for one channel in a growable buffer whose first three bytes form a header.
 * Writes land only while the buffer is enabled, which setChannelActive turns on when the given
 * channel matches, and rollback or reset turns off.
 */
package unnamed;

import java.util.Arrays;

public final class PacketBuffer {
    public final short channel;
    public byte[] buffer;
    public int writePos;
    public boolean enabled;
    public boolean finished;

    public PacketBuffer(int channel) {
        this.channel = (short) channel;
        // The buffer starts at 131 bytes, and header byte 2 is set to 1 once here.
        byte[] initialBuffer = new byte[131];
        this.buffer = initialBuffer;
        initialBuffer[2] = 1;
    }

    public final void write(byte[] data, int offset, int limit) {
        if (!this.enabled) {
            return;
        }
        int length = limit - offset;
        byte[] target = this.buffer;
        if (target.length < this.writePos + length) {
            // The buffer grows to twice the needed size; with writePos 100 and length 50 in a
            // 131-byte buffer, it becomes 300 bytes.
            target = Arrays.copyOf(target, (this.writePos + length) * 2);
            this.buffer = target;
        }
        System.arraycopy(data, offset, target, this.writePos, length);
        this.writePos += length;
    }

    public final boolean rollback(int count) {
        if (!this.enabled) {
            return false;
        }
        // Drops the last count bytes, then closes writing and marks the buffer finished.
        this.writePos -= count;
        this.enabled = false;
        this.finished = true;
        return true;
    }

    public final void reset() {
        this.enabled = false;
        this.finished = false;
    }

    public final void setChannelActive(int currentChannel) {
        // Must not be called while the buffer is enabled; on a match, writing restarts at 3, just
        // past the header.
        InternalUtils.checkStateFlag(!this.enabled);
        this.enabled = currentChannel == this.channel;
        if (this.enabled) {
            this.writePos = 3;
            this.finished = false;
        }
    }
}
