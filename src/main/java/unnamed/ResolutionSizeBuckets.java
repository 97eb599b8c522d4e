/*
 * Groups sizes into lists keyed by a resolution class and an aspect-ratio id, then orders each
 * list against the target size the map gives for its class. The class comes from height alone and
 * the ratio from a tolerance match against two fixed ratios; ratio id -1 marks the list that
 * collects the map's own target sizes.
 */
package unnamed;

import android.util.Range;
import android.util.Rational;
import android.util.Size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ResolutionSizeBuckets {
    public static final HashMap HEIGHT_RANGES = new HashMap<>();
    public static final HashMap ASPECT_RATIOS;
    public final HashMap sizesByKey = new HashMap<>();

    static {
        // Ranges are inclusive and disjoint, so a height falls in at most one class; heights of
        // 240 and below, 1440 to 2159, and 4320 and above fall in none.
        HEIGHT_RANGES.put(ResolutionKey.UHD, Range.create(2160, 4319));
        HEIGHT_RANGES.put(ResolutionKey.FHD, Range.create(1080, 1439));
        HEIGHT_RANGES.put(ResolutionKey.HD, Range.create(720, 1079));
        HEIGHT_RANGES.put(ResolutionKey.SD, Range.create(241, 719));
        ASPECT_RATIOS = new HashMap<>();
        ASPECT_RATIOS.put(0, AspectRatios.DEFAULT_RATIO);
        ASPECT_RATIOS.put(1, AspectRatios.ALTERNATE_RATIO);
    }

    /**
     * Four classes times three keys make 12 lists, all empty at first, so later get calls find a
     * list for any known class.
     */
    public ResolutionSizeBuckets(List list, HashMap map) {
        // One bucket per resolution without ratio (-1) and per resolution and ratio.
        for (ResolutionKey resolutionKey : (Set<ResolutionKey>) HEIGHT_RANGES.keySet()) {
            this.sizesByKey.put(new ResolutionRatioKey(resolutionKey, -1), new ArrayList<>());
            for (Integer ratioId : (Set<Integer>) ASPECT_RATIOS.keySet()) {
                int ratio = ratioId;
                this.sizesByKey.put(new ResolutionRatioKey(resolutionKey, ratio), new ArrayList<>());
            }
        }
        // Each map entry adds its size to the -1 list of its class; a class key not in
        // HEIGHT_RANGES finds no list and requireNonNull throws.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            ResolutionKey resolutionKey = (ResolutionKey) entry.getKey();
            List sizes = (List) this.sizesByKey.get(new ResolutionRatioKey(resolutionKey, -1));
            Objects.requireNonNull(sizes);
            sizes.add((Size) entry.getValue());
        }
        for (Size size : (List<Size>) list) {
            ResolutionKey resolutionKey = null;
            for (Map.Entry entry : (Set<Map.Entry>) HEIGHT_RANGES.entrySet()) {
                // Only height decides the class; 1280x720 lands in HD because 720 lies inside 720
                // to 1079.
                if (((Range) entry.getValue()).contains(Integer.valueOf(size.getHeight()))) {
                    resolutionKey = (ResolutionKey) entry.getKey();
                    break;
                }
            }
            if (resolutionKey != null) {
                Integer ratioId = null;
                for (Map.Entry entry : (Set<Map.Entry>) ASPECT_RATIOS.entrySet()) {
                    // The first ratio within TOLERANCE wins; if a size matched both, HashMap
                    // iteration order would decide which one.
                    if (AspectRatios.matches(size, (Rational) entry.getValue(), SizeConstants.TOLERANCE)) {
                        ratioId = (Integer) entry.getKey();
                        break;
                    }
                }
                // A size with a class but no matching ratio is dropped, just as a size whose
                // height has no class is.
                if (ratioId == null) {
                    continue;
                }
                int ratio = ratioId;
                List sizes = (List) this.sizesByKey.get(new ResolutionRatioKey(resolutionKey, ratio));
                Objects.requireNonNull(sizes);
                sizes.add(size);
            }
        }
        // Sort each bucket by closeness to the area of the target size.
        for (Map.Entry entry : (Set<Map.Entry>) this.sizesByKey.entrySet()) {
            // The target is looked up by class alone, so the -1 list and both ratio lists of a
            // class share one target; classes without a map entry keep insertion order.
            Size target = (Size) map.get(((ResolutionRatioKey) entry.getKey()).resolutionKey);
            if (target == null) {
                continue;
            }
            Size baseSize = SizeConstants.BASE;
            int width = target.getWidth();
            // For a 1920x1080 target the area is 2073600, and that is the value handed to
            // AreaComparator.
            int area = target.getHeight() * width;
            Collections.sort((List) entry.getValue(), new AreaComparator(area));
        }
    }
}
