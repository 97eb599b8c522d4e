/*
 * Walks the chunks of a media sample table, pairing each chunk's file offset with its
 * samples-per-chunk count. Each moveNext reads one offset from the chunk-offset buffer. When the
 * chunk index reaches the first chunk of the next sample-to-chunk entry, it reads that entry's
 * sample count and looks ahead to where the following entry starts.
 */
package unnamed;

public final class ChunkIterator {
    public final boolean is64Bit;
    public final int chunkCount;
    public final ParsableBuffer chunkOffsetBox;
    public final ParsableBuffer sampleToChunkBox;
    public int remainingStscEntries;
    public int currentChunkIndex;
    public int nextChunkIndex;
    public int samplesPerChunk;
    public long currentChunkOffset;

    public ChunkIterator(ParsableBuffer parsableBuffer, ParsableBuffer parsableBuffer2, boolean is64Bit) throws MalformedDataException {
        this.sampleToChunkBox = parsableBuffer;
        this.chunkOffsetBox = parsableBuffer2;
        this.is64Bit = is64Bit;
        // Both buffers keep their entry count at byte 12.
        parsableBuffer2.setPosition(12);
        this.chunkCount = parsableBuffer2.readUnsignedIntToInt();
        parsableBuffer.setPosition(12);
        this.remainingStscEntries = parsableBuffer.readUnsignedIntToInt();
        LoadingIndicator.checkCondition("first_chunk must be 1", parsableBuffer.readInt() == 1);
        // Starting at -1, with nextChunkIndex at 0, makes the first moveNext land on chunk 0 and
        // load the first entry's count.
        this.currentChunkIndex = -1;
    }

    public final boolean moveNext() {
        boolean is64 = this.is64Bit;
        ParsableBuffer parsableBuffer = this.chunkOffsetBox;
        int i = this.currentChunkIndex + 1;
        this.currentChunkIndex = i;
        if (i == this.chunkCount) {
            return false;
        }
        this.currentChunkOffset = is64 ? parsableBuffer.readUnsignedLongToLong() : parsableBuffer.readUnsignedInt();
        if (this.currentChunkIndex == this.nextChunkIndex) {
            ParsableBuffer parsableBuffer2 = this.sampleToChunkBox;
            this.samplesPerChunk = parsableBuffer2.readUnsignedIntToInt();
            parsableBuffer2.skipBytes(4);
            // first_chunk is 1-based, hence the minus 1. The value -1, used once no entries
            // remain, never matches a chunk index. For entries (1,10) and (3,5): chunk 0 gets 10
            // and next becomes 2, chunk 1 keeps 10, and chunk 2 gets 5 with next -1.
            this.nextChunkIndex = --this.remainingStscEntries > 0 ? parsableBuffer2.readUnsignedIntToInt() - 1 : -1;
        }
        return true;
    }
}
