/*
 * Plain mutable record of per-stream state: dimensions, microsecond timing, bitrate, flags, two
 * buffers and a sample table, with no behaviour.
 */
package unnamed;

public final class StreamState {
    public int width;
    public long startTimeUs;
    public bh3 format;
    public int flags;
    public boolean isKeyFrame;
    public long bitrate;
    public boolean isEnded;
    public m24 primaryBuffer;
    public long timestampUs;
    public m24 secondaryBuffer;
    public int sampleCount;
    public SampleEntry[] samples;
    public long durationUs;
    public int height;
}
