/*
 * Track source holding a list of segments, stored by reference without validation.
 */
package unnamed;

import java.util.ArrayList;

public final class TrackSegments implements TrackSource {
    public final ArrayList segments;

    public TrackSegments(ArrayList segments) {
        this.segments = segments;
    }
}
