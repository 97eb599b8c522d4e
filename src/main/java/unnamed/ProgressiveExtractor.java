/*
 * Treats a whole input as one sample on a single track whose sample and container MIME types both
 * come from language. sniff matches a header value, init declares the track with an unseekable
 * map, and read copies data until it runs out. state is 0 before init, 1 while reading and 2 when
 * done.
 */
package unnamed;

public final class ProgressiveExtractor implements MediaExtractor2 {
    public final String language;
    public final int headerLength;
    public byte state;
    public final int expectedValue;
    public int sampleCount;
    public ExtractorOutput extractorOutput;
    public TrackOutput trackOutput;

    public ProgressiveExtractor(int expectedValue, int headerLength, String language) {
        super();
        this.expectedValue = expectedValue;
        this.headerLength = headerLength;
        this.language = language;
    }

    @Override
    public final boolean sniff(ExtractorInput input) {
        // Both values must be set (not -1), and the first int of the peeked header must equal
        // expectedValue.
        int length = this.headerLength;
        int expected = this.expectedValue;
        boolean isValid = expected != -1 && length != -1;
        InternalUtils.checkStateFlag(isValid);
        ParsableBuffer buffer = new ParsableBuffer(length);
        ((BufferedInput) input).peekFully(buffer.data, 0, length, false);
        return buffer.readInt() == expected;
    }

    @Override
    public final void init(ExtractorOutput output) {
        this.extractorOutput = output;
        this.trackOutput = this.extractorOutput.track(1024, 4);
        FormatBuilder builder = new FormatBuilder();
        builder.sampleMimeType = MimeTypes.normalizeMimeType(this.language);
        builder.containerMimeType = MimeTypes.normalizeMimeType(this.language);
        Format format = new Format(builder);
        this.trackOutput.format(format);
        this.extractorOutput.endTracks();
        this.extractorOutput.seekMap(new UnseekableSeekMap());
        this.state = 1;
    }

    @Override
    public final int read(ExtractorInput input, Utf8LengthCounter param) {
        int sampleSize;
        byte state = this.state;
        if (state != 1) {
            if (state != 2) {
                CrashReportEnqueuer.throwIllegalState();
                return 0;
            } else {
                return -1;
            }
        }

        // Up to 1024 bytes move per call. A -1 result commits everything gathered as one sample at
        // time 0 with flags 1, so reads of 1024, 1024 and 300 followed by -1 give one 2348-byte
        // sample.
        sampleSize = this.trackOutput.sampleData(input, 1024, true);
        if (sampleSize == -1) {
            this.state = 2;
            this.trackOutput.sampleMetadata(0L, 1, this.sampleCount, 0, null);
            this.sampleCount = 0;
        } else {
            this.sampleCount += sampleSize;
        }

        return 0;
    }

    @Override
    public final void seek(long position, long timeUs) {
        // Position 0 always restarts reading. A nonzero position resets only the count, and only
        // while reading is under way, so seek(500) after completion leaves state 2.
        if (position != 0L && this.state != 1) {
            return;
        }

        this.state = (byte) 1;
        this.sampleCount = 0;
    }

    @Override
    public final void release() {
    }
}
