/*
 * Declares one codec output buffer with its metadata, timestamp, size and closing.
 */
package unnamed;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

public interface CodecOutput extends AutoCloseable {

   MediaCodec.BufferInfo getBufferInfo();

   ByteBuffer getBuffer();

   boolean hasRemaining();

   long getPresentationTimeUs();

   long size();
}
