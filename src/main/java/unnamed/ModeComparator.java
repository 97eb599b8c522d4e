/*
 * Orders objects of many unrelated types with one Comparator whose kind byte, fixed at
 * construction, picks the rule: focus-tree position, rectangle edges, node depth, ranks, part
 * numbers, timestamps, file names, image area, loader priorities, or the highest category or code
 * index within a group. compare casts both arguments to the type its kind expects, so pairing a
 * kind with the wrong element type throws ClassCastException. Only kinds 0, 2, 3, 4 and 5 have
 * shared static instances; other kinds are built with the constructor. Kind 1 ranks through
 * sortValue.
 */
package unnamed;

import android.util.Size;

import coil3.util.DecoderServiceLoaderTarget;
import coil3.util.FetcherServiceLoaderTarget;

import java.io.File;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;

public final class ModeComparator implements Comparator {
    public static final ModeComparator FOCUS_TREE = new ModeComparator((byte) 0);
    public static final ModeComparator BOUNDS_ASC = new ModeComparator((byte) 2);
    public static final ModeComparator HASH_ORDER = new ModeComparator((byte) 3);
    public static final ModeComparator BOUNDS_DESC = new ModeComparator((byte) 4);
    public static final ModeComparator AREA_ORDER = new ModeComparator((byte) 5);
    /**
     * Kinds 0 to 28 each have a case in compare; any other value, negative ones included, takes
     * the code-order rule in the default branch.
     */
    public final byte kind;

    public ModeComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object left, Object right) {
        byte b = this.kind;
        int cmp;
        switch (b) {
            // Focus candidates sort before non-candidates, and two non-candidates tie. Two
            // candidates that map to the same node tie; otherwise their order comes from their
            // positions in the tree.
            case 0:
                if (Collections2.isFocusCandidate((FocusElement) left) && Collections2.isFocusCandidate((FocusElement) right)) {
                    ResponseSink leftRoot = DateFormatter.nodeOf((FocusElement) left);
                    ResponseSink rightRoot = DateFormatter.nodeOf((FocusElement) right);
                    if (!Check.areEqual(leftRoot, rightRoot)) {
                        // Collect the ancestor chain of each node, root first
                        ResponseSink[] pathA = new ResponseSink[16];
                        int depthA = 0;
                        // Each ancestor is inserted at index 0 after the chain shifts right, so
                        // pathA ends root first with the node itself last; a null node leaves the
                        // chain empty. The array doubles when full, from 16 to 32 on the
                        // seventeenth ancestor.
                        while (leftRoot != null) {
                            if (pathA.length < depthA + 1) {
                                ResponseSink[] grown = new ResponseSink[Math.max(depthA + 1, pathA.length * 2)];
                                System.arraycopy(pathA, 0, grown, 0, pathA.length);
                                pathA = grown;
                            }
                            if (depthA != 0) {
                                System.arraycopy(pathA, 0, pathA, 0 + 1, depthA + 1 - 1);
                            }
                            pathA[0] = leftRoot;
                            depthA++;
                            leftRoot = leftRoot.getParent();
                        }

                        ResponseSink[] pathB = new ResponseSink[16];
                        int depthB = 0;
                        // The same walk for the right node fills pathB.
                        while (rightRoot != null) {
                            if (pathB.length < depthB + 1) {
                                ResponseSink[] grown = new ResponseSink[Math.max(depthB + 1, pathB.length * 2)];
                                System.arraycopy(pathB, 0, grown, 0, pathB.length);
                                pathB = grown;
                            }
                            if (depthB != 0) {
                                System.arraycopy(pathB, 0, pathB, 0 + 1, depthB + 1 - 1);
                            }
                            pathB[0] = rightRoot;
                            depthB++;
                            rightRoot = rightRoot.getParent();
                        }

                        // Order by the first ancestors where the two chains diverge
                        int idx = Math.min(depthA - 1, depthB - 1);
                        // idx is the last index present in both chains. With chains [r, x, a] and
                        // [r, y, b], position 0 matches and position 1 differs, so the result
                        // compares x.getIndex() with y.getIndex().
                        if (idx >= 0) {
                            int i = 0;
                            while (true) {
                                if (!Check.areEqual(pathA[i], pathB[i])) {
                                    return Check.compareInts(((ResponseSink) pathA[i]).getIndex(), ((ResponseSink) pathB[i]).getIndex());
                                }
                                if (i == idx) break;
                                i++;
                            }
                        }
                        // Reached when every shared position matches, meaning one chain is a
                        // prefix of the other, or when either chain is empty; ErrorLogger.fail is
                        // called, and if it returns, the pair ties.
                        ErrorLogger.fail("Could not find a common ancestor between the two FocusModifiers.");
                    }
                    cmp = 0;
                } else {
                    if (Collections2.isFocusCandidate((FocusElement) left)) {
                        return -1;
                    }
                    if (Collections2.isFocusCandidate((FocusElement) right)) {
                        cmp = 1;
                    } else {
                        cmp = 0;
                    }
                }
                return cmp;
            case 1:
                // Ascending by sortValue, so a zero-valued entry without an owner, which maps to
                // -1, comes before other zero-valued entries.
                return Float.compare(sortValue((RankedEntry) left), sortValue((RankedEntry) right));
            case 2:
                // Ascending by left edge, then top, bottom and right; Float.compare puts -0.0
                // before 0.0 and NaN after every number.
                Rect2 leftRect = ((BoundedNode) left).getBounds();
                Rect2 rightRect = ((BoundedNode) right).getBounds();
                int cnt = Float.compare(leftRect.left, rightRect.left);
                if (cnt == 0) {
                    cnt = Float.compare(leftRect.top, rightRect.top);
                    if (cnt == 0) {
                        cnt = Float.compare(leftRect.bottom, rightRect.bottom);
                        if (cnt == 0) {
                            cnt = Float.compare(leftRect.right, rightRect.right);
                        }
                    }
                }
                return cnt;
            case 3:
                // Deeper nodes come first; equal depths fall back to hashCode, which can still tie
                // two distinct nodes.
                ResponseSink leftSink = (ResponseSink) left;
                ResponseSink rightSink = (ResponseSink) right;
                int prio = Check.compareInts(rightSink.depth, leftSink.depth);
                return prio == 0 ? Check.compareInts(leftSink.hashCode(), rightSink.hashCode()) : prio;
            case 4:
                // Descending right edge, then ascending top and bottom, then descending left edge;
                // boxing to Float does not change the result.
                Rect2 ra = ((BoundedNode) left).getBounds();
                Rect2 rb = ((BoundedNode) right).getBounds();
                int c = Float.compare((Float.valueOf(rb.right)).floatValue(), (Float.valueOf(ra.right)).floatValue());
                if (c == 0) {
                    c = Float.compare((Float.valueOf(ra.top)).floatValue(), (Float.valueOf(rb.top)).floatValue());
                    if (c == 0) {
                        c = Float.compare((Float.valueOf(ra.bottom)).floatValue(), (Float.valueOf(rb.bottom)).floatValue());
                        if (c == 0) {
                            c = Float.compare((Float.valueOf(rb.left)).floatValue(), (Float.valueOf(ra.left)).floatValue());
                        }
                    }
                }
                return c;
            case 5:
                // Pairs are ordered by the top and then the bottom of the Rect2 held in first;
                // second is ignored.
                EventParam leftPair = (EventParam) left;
                EventParam rightPair = (EventParam) right;
                int res = Float.compare((Float.valueOf(((Rect2) leftPair.first).top)).floatValue(), (Float.valueOf(((Rect2) rightPair.first).top)).floatValue());
                return res == 0 ? Float.compare((Float.valueOf(((Rect2) leftPair.first).bottom)).floatValue(), (Float.valueOf(((Rect2) rightPair.first).bottom)).floatValue()) : res;
            case 6:
                // Different keys never tie: the result is -1 only when the left weight is strictly
                // smaller, and 1 otherwise, equal weights included.
                KeyedEntry leftEntry = (KeyedEntry) left;
                KeyedEntry rightEntry = (KeyedEntry) right;
                if (leftEntry.key.equals(rightEntry.key)) {
                    return 0;
                } else {
                    return leftEntry.weight < rightEntry.weight ? -1 : 1;
                }
            case 7:
            case 8:
                // Ascending rank; kinds 7 and 8 share this rule.
                return Integer.valueOf(((RankedItem) left).rank).compareTo(((RankedItem) right).rank);
            case 9:
                // Ascending by the second component read as a float.
                return Float.valueOf(((Number) ((EventParam) left).second).floatValue()).compareTo(((Number) ((EventParam) right).second).floatValue());
            case 10:
            case 21:
                // Right is compared to left, so larger timestamps come first; kind 21 shares this.
                return ((Long) ((Filterable) right).timestamp).compareTo(((Filterable) left).timestamp);
            case 11:
                // Ordered by the first component as a String, through AppUiUtils.compareValues.
                return AppUiUtils.compareValues((String) ((EventParam) left).first, (String) ((EventParam) right).first);
            case 12:
                // The same as kind 3, but shallower nodes come first.
                ResponseSink leftNode = (ResponseSink) left;
                ResponseSink rightNode = (ResponseSink) right;
                int p12 = Check.compareInts(leftNode.depth, rightNode.depth);
                return p12 == 0 ? Check.compareInts(leftNode.hashCode(), rightNode.hashCode()) : p12;
            case 13:
            case 17:
                // Latest modifiedAt first.
                return Long.valueOf(((TimedEntry) right).modifiedAt).compareTo(((TimedEntry) left).modifiedAt);
            case 14:
            case 23:
                // Ascending part number.
                return Integer.valueOf(((UploadedPart) left).partNumber).compareTo(((UploadedPart) right).partNumber);
            case 15:
            case 18:
                // Only the file name is compared, so equal names in different directories tie.
                return AppUiUtils.compareValues(((File) left).getName(), ((File) right).getName());
            case 16:
                // Ascending weight of the ValueWeightPair held in second.
                return Float.valueOf(((ValueWeightPair) ((EventParam) left).second).weight).compareTo(((ValueWeightPair) ((EventParam) right).second).weight);
            case 19:
                // Newest first: date taken when set, else date modified
                Long rightTime = ((TaskRecord) right).dateTaken;
                // A dateTaken of zero or less counts as unset and dateModified is used instead.
                // With left taken 0 and modified 500, and right taken 300, the result is 300
                // compared to 500, which is negative, so the left record comes first.
                if (rightTime.longValue() <= 0) {
                    rightTime = null;
                }
                if (rightTime == null) {
                    rightTime = ((TaskRecord) right).dateModified;
                }
                Long leftTime = ((TaskRecord) left).dateTaken;
                if (leftTime.longValue() <= 0) {
                    leftTime = null;
                }
                if (leftTime == null) {
                    leftTime = ((TaskRecord) left).dateModified;
                }
                return rightTime.compareTo(leftTime);
            case 20:
                // Ascending pixel area. The width is widened to long before multiplying, so 50000
                // by 50000, which is 2500000000, does not overflow int.
                return Long.valueOf((long) ((Size) left).getWidth() * ((Size) left).getHeight()).compareTo(Long.valueOf((long) ((Size) right).getWidth() * ((Size) right).getHeight()));
            case 22:
                // Ascending part number of the upload request.
                return Integer.valueOf(((UploadPartRequest) left).partNumber).compareTo(((UploadPartRequest) right).partNumber);
            case 24:
                // Higher priority first for fetcher targets; kind 25 does the same for decoder
                // targets.
                return Integer.valueOf(((FetcherServiceLoaderTarget) right).priority()).compareTo(((FetcherServiceLoaderTarget) left).priority());
            case 25:
                return Integer.valueOf(((DecoderServiceLoaderTarget) right).priority()).compareTo(((DecoderServiceLoaderTarget) left).priority());
            case 26:
            case 27:
                // Ordered by the Integer key through AppUiUtils.compareValues; the values are
                // ignored.
                return AppUiUtils.compareValues((Integer) ((Map.Entry) left).getKey(), (Integer) ((Map.Entry) right).getKey());
            case 28:
                // Each group is ranked by the largest index of any of its items' categories in
                // ItemOrdering.categoryOrder. Left items at 2 and 5 give 5 and a right item at 3
                // gives 3, so the left group sorts after the right.
                Iterator it = ((ItemGroup) left).items.iterator();
                if (it.hasNext()) {
                    GroupItem first = (GroupItem) it.next();
                    Integer leftMax = Integer.valueOf(ItemOrdering.categoryOrder.indexOf(first.category));
                    while (it.hasNext()) {
                        GroupItem item = (GroupItem) it.next();
                        Integer index = Integer.valueOf(ItemOrdering.categoryOrder.indexOf(item.category));
                        if (leftMax.compareTo(index) < 0) {
                            leftMax = index;
                        }
                    }
                    Iterator it2 = ((ItemGroup) right).items.iterator();
                    if (it2.hasNext()) {
                        GroupItem firstRight = (GroupItem) it2.next();
                        Integer rightMax = Integer.valueOf(ItemOrdering.categoryOrder.indexOf(firstRight.category));
                        while (it2.hasNext()) {
                            GroupItem item = (GroupItem) it2.next();
                            Integer curr = Integer.valueOf(ItemOrdering.categoryOrder.indexOf(item.category));
                            if (rightMax.compareTo(curr) < 0) {
                                rightMax = curr;
                            }
                        }
                        return leftMax.compareTo(rightMax);
                    }
                }
                // Reached when either group has no items; Assertions2.failEmpty is called, and if
                // it returns, the pair ties.
                Assertions2.failEmpty();
                return 0;
            default:
                // The same as kind 28, except that each item's code is wrapped in an ItemCode and
                // looked up in ItemOrdering.codeOrder.
                Iterator it3 = ((ItemGroup) left).items.iterator();
                if (it3.hasNext()) {
                    GroupItem first = (GroupItem) it3.next();
                    Integer leftMax = Integer.valueOf(ItemOrdering.codeOrder.indexOf(new ItemCode(first.code)));
                    while (it3.hasNext()) {
                        GroupItem item = (GroupItem) it3.next();
                        Integer curr = Integer.valueOf(ItemOrdering.codeOrder.indexOf(new ItemCode(item.code)));
                        if (leftMax.compareTo(curr) < 0) {
                            leftMax = curr;
                        }
                    }
                    Iterator it4 = ((ItemGroup) right).items.iterator();
                    if (it4.hasNext()) {
                        GroupItem firstRight = (GroupItem) it4.next();
                        Integer rightMax = Integer.valueOf(ItemOrdering.codeOrder.indexOf(new ItemCode(firstRight.code)));
                        while (it4.hasNext()) {
                            GroupItem item = (GroupItem) it4.next();
                            Integer curr = Integer.valueOf(ItemOrdering.codeOrder.indexOf(new ItemCode(item.code)));
                            if (rightMax.compareTo(curr) < 0) {
                                rightMax = curr;
                            }
                        }
                        return leftMax.compareTo(rightMax);
                    }
                }
                Assertions2.failEmpty();
                return 0;
        }
    }

    public static float sortValue(RankedEntry x) {
        // An entry whose metric reads 0.0 and whose owner is null maps to -1.0; otherwise
        // currentValue is read again and returned.
        if (x.metric.currentValue() == 0.0f) {
            if (x instanceof RankedEntry && x.owner == null) {
                return -1.0f;
            }
        }
        return x.metric.currentValue();
    }
}
