/*
 * Orders sizes by how far SizeMetrics.measure lies from target, nearest first.
 */
package unnamed;

import android.util.Size;

import java.util.Comparator;

public final class SizeDistanceComparator implements Comparator {
    public final int target;

    public SizeDistanceComparator(int i) {
        this.target = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Size size = (Size) obj;
        Size size2 = (Size) obj2;
        // Example: with target 100, measures of 90 and 120 give 10 - 20 = -10, so the 90 size
        // sorts first.
        return Math.abs(SizeMetrics.measure(size) - this.target) - Math.abs(SizeMetrics.measure(size2) - this.target);
    }
}
