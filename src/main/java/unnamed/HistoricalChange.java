/*
 * Immutable record of one past pointer sample: uptime, position, scale factor, pan offset and raw
 * position.
 */
package unnamed;

public final class HistoricalChange {

    public final long uptimeMillis;
    public final long position;
    public final float scaleFactor;
    public final long panOffset;
    public final long rawPosition;

    public HistoricalChange(long uptimeMillis, long position, float scaleFactor, long panOffset, long rawPosition) {
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.scaleFactor = scaleFactor;
        this.panOffset = panOffset;
        this.rawPosition = rawPosition;
    }

    @Override
    public final String toString() {
        // position and panOffset are long-encoded values that SizeValue.format renders, not raw
        // numbers; rawPosition and the raw longs are left out of the text.
        String posStr = SizeValue.format(position);
        String panStr = SizeValue.format(panOffset);
        return "HistoricalChange(uptimeMillis=" + uptimeMillis + ", position=" + posStr + ", scaleFactor=" + scaleFactor + ", panOffset=" + panStr + ")";
    }
}
