/*
 * Metadata entry wrapping a list of motion segments, taking its equality, hash and text straight
 * from the list.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Slow motion segments; the constructor checks that they are ordered and do not overlap.
 */
public final class SlowMotionSegments implements MetadataEntry {

    public final ArrayList segments;

    public SlowMotionSegments(ArrayList segments) {
        this.segments = segments;
        boolean unordered = false;
        // An empty list passes, and a single segment never enters the loop.
        if (!segments.isEmpty()) {
            long prevEnd = ((MotionSegment) segments.get(0)).end;
            for (int i = 1; i < segments.size(); i++) {
                // Each start is checked against the previous end, so [0,10] then [10,20] passes
                // while [0,10] then [5,20] fails.
                if (((MotionSegment) segments.get(i)).start < prevEnd) {
                    unordered = true;
                    break;
                }
                prevEnd = ((MotionSegment) segments.get(i)).end;
            }
        }
        // The check result is passed negated, so true means the order held.
        InternalUtils.checkArgumentFailed(!unordered);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SlowMotionSegments.class != o.getClass()) {
            return false;
        }
        return segments.equals(((SlowMotionSegments) o).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        return "SlowMotion: segments=" + segments;
    }
}
