/*
 * Lays out and renders a row of subscription-period labels inside a box scope. From the box's
 * maximum width it computes a padding per label, a natural and a minimum width for each label, and
 * each label's share of the row. From those shares it decides whether every label fits on one
 * line. It then measures every label at its share to size the items, picks the selected label by
 * matching selectedIndex in periods, and remembers a selection callback. Finally it hands
 * everything to SwipeHandlerNode.render. labels, labelOffsets, labelWidths and periods are indexed
 * in parallel.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PeriodLabelsFunction implements AuthCallback {
    public final ArrayList labelOffsets;
    public final ArrayList labelWidths;
    public final ArrayList labels;
    public final List periods;
    public final Density density;
    public final int firstIndex;
    public final int maxLines;
    public final int selectedIndex;
    public final int spacing;
    public final float labelSpacingDp;
    public final CachedLayerFactory textMeasurer;
    public final SuspendFunction1 subscriptions;
    public final TextStyleConfig textStyle;

    public PeriodLabelsFunction(Density density, int i, ArrayList arrayList, int j, int k, ArrayList labelOffsets, ArrayList labelWidths, float labelSpacingDp, List list, int selectedIndex, SuspendFunction1 suspendfunction1, TextStyleConfig textstyleconfig, CachedLayerFactory cachedlayerfactory) {
        this.density = density;
        firstIndex = i;
        labels = arrayList;
        maxLines = j;
        spacing = k;
        this.labelOffsets = labelOffsets;
        this.labelWidths = labelWidths;
        this.labelSpacingDp = labelSpacingDp;
        periods = list;
        this.selectedIndex = selectedIndex;
        subscriptions = suspendfunction1;
        textStyle = textstyleconfig;
        textMeasurer = cachedlayerfactory;
    }

    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2) {
        ArrayList arrayList = labels;
        int k5;
        ArrayList arrayList2;
        LayoutScope boxscopeinstance = (LayoutScope) obj;
        Composer composer = (Composer) obj1;

        boxscopeinstance.getClass();
        // When bits 6 of the incoming flags are clear, the scope's change state is folded in: 4 if
        // it changed, otherwise 2.
        if ((((Integer) obj2).intValue() & 6) == 0) {
            k5 = ((Integer) obj2).intValue() | (composer.changed(boxscopeinstance) ? 4 : 2);
        } else {
            k5 = ((Integer) obj2).intValue();
        }
        if (composer.U(k5 & 1, (k5 & 0x13) != 18)) {
            float f1 = boxscopeinstance.getMaxWidth();
            Density bridge = density;
            int i1 = bridge.w0(f1);
            int j1 = firstIndex;
            int k1 = i1 - j1;
            int l1 = maxLines;
            // The padding is the remaining width split over two sides per label, then clamped
            // between maxLines and spacing. For example, (400 - 40) / (3 * 2) = 60 before
            // clamping. An empty label list divides by zero here.
            int l = CoreUtils.coerceIntBetween(k1 / (arrayList.size() * 2), l1, spacing);
            float f2 = bridge.T(l);
            ArrayList arrayList4 = labelOffsets;
            ArrayList obj4 = new ArrayList<>(Lists.collectionSizeOrDefault(arrayList4, 10));
            int size = arrayList4.size();
            for (int i = 0; i < size; i++)
                obj4.add(Integer.valueOf(l * 2 + (((Number) arrayList4.get(i)).intValue())));
            ArrayList labelwidths = labelWidths;
            ArrayList arrayList5 = new ArrayList<>(Lists.collectionSizeOrDefault(labelwidths, 10));
            int size2 = labelwidths.size();
            for (int i = 0; i < size2; i++) {
                LabelMeasure labelMeasure = (LabelMeasure) labelwidths.get(i);
                // Minimum width of each label: the smaller of the rounded-up paragraph maximum
                // width and the upper 32 bits of the packed size, plus twice the padding.
                arrayList5.add(Integer.valueOf(l * 2 + Math.min((int) (float) Math.ceil(labelMeasure.paragraph.intrinsics.maxWidth()), (int) (labelMeasure.size >> 32))));
            }
            int j3 = CollectionUtils2.sum(obj4);
            int k3 = CollectionUtils2.sum(arrayList5);
            // There are three cases. If the width lies between the minimum sum k3 and the natural
            // sum j3, the weights are interpolated. If it is below k3, the minimum widths are
            // used. Otherwise the natural widths are used.
            if (k3 <= i1 && i1 < j3)
                arrayList2 = new ArrayList<>(Lists.collectionSizeOrDefault(obj4, 10));
            else
                arrayList2 = (i1 < k3) ? new ArrayList<>(Lists.collectionSizeOrDefault(arrayList5, 10)) : new ArrayList<>(Lists.collectionSizeOrDefault(obj4, 10));
            if (k3 <= i1 && i1 < j3) {
                // Interpolate between the natural and the minimum widths
                float f5 = ((float) (i1 - k3)) / (j3 - k3);
                IntProgression arrayList7 = Lists.indices(obj4);
                for (IntRangeIterator iterator2 = (IntRangeIterator) arrayList7.iterator(); iterator2.hasNext; ) {
                    int j6 = iterator2.nextInt();
                    arrayList2.add(Float.valueOf(((Number) arrayList5.get(j6)).floatValue() + (((Number) obj4.get(j6)).intValue() - (((Number) arrayList5.get(j6)).intValue())) * f5));
                }
            } else if (i1 < k3) {
                for (Object number : arrayList5) {
                    arrayList2.add(Float.valueOf(((Number) number).intValue()));
                }
            } else {
                for (Object number : obj4) {
                    arrayList2.add(Float.valueOf(((Number) number).intValue()));
                }
            }
            float zf = 0.0F;
            for (Object number : arrayList2) {
                zf += ((Number) number).floatValue();
            }
            ArrayList ragne = new ArrayList<>(Lists.collectionSizeOrDefault(arrayList2, 10));
            for (Object number1 : arrayList2) {
                ArrayList ragne1 = ragne;
                int rdx = l;
                // Each label's share is the width times its weight over the total weight,
                // truncated, minus both paddings, and never below 1. For example, 400 * 100 / 400
                // = 100, and with padding 10 that leaves 80.
                double rcx = (double) i1 * ((Number) number1).floatValue() / zf;
                int i2 = (int) rcx;
                ragne1.add((i2 - rdx * 2 < 1 ? 1 : i2 - rdx * 2));
            }
            // True when every label fits into its share of the width
            boolean zf2 = true;
            // The raw offsets, not the padded widths, are compared against the shares, and the
            // first label that overflows ends the check.
            for (IntRangeIterator iterator3 = (IntRangeIterator) Lists.indices(arrayList4).iterator(); iterator3.hasNext; ) {
                int j = iterator3.nextInt();
                int temp1 = ((Number) arrayList4.get(j)).intValue();
                int temp2 = ((Number) ragne.get(j)).intValue();
                if (temp1 <= temp2) {

                } else {
                    zf2 = false;
                    break;
                }

            }

            IntRangeIterator iterator4 = (IntRangeIterator) Lists.indices(arrayList).iterator();
            if (!iterator4.hasNext) {
                CrashReportEnqueuer.throwNoSuchElement();
                return null;
            }
            int j2 = iterator4.nextInt();
            boolean multiLine = !zf2;
            // Each label is measured with its share as the maximum width: on one line when all
            // labels fit, or with unlimited lines otherwise. The largest lower-32-bit size value
            // across all labels is kept.
            int textWidthPx = (int) (CachedLayerFactory.create(textMeasurer, (String) arrayList.get(j2), textStyle, multiLine, zf2 ? 1 : Integer.MAX_VALUE, ConstraintsFactory.create(0, ((Number) ragne.get(j2)).intValue(), 0, 0, 13), 964).size & 0xFFFFFFFFL);
            while (iterator4.hasNext) {
                int k6 = iterator4.nextInt();
                textWidthPx = Math.max(textWidthPx, (int) (CachedLayerFactory.create(textMeasurer, (String) arrayList.get(k6), textStyle, multiLine, zf2 ? 1 : Integer.MAX_VALUE, ConstraintsFactory.create(0, ((Number) ragne.get(k6)).intValue(), 0, 0, 13), 964).size & 0xFFFFFFFFL));
            }
            Dp labelSpacingDp = new Dp(this.labelSpacingDp);
            Dp textSizeDp = new Dp(bridge.T(textWidthPx) + 8.0F);
            // The item height is the larger of labelSpacingDp and the measured value plus 8. For
            // example, 40 and 36 + 8 give 44.
            Dp itemHeight = labelSpacingDp.compareTo(textSizeDp) < 0 ? textSizeDp : labelSpacingDp;
            List arrayList12 = periods;
            int indexOf = arrayList12.indexOf(Integer.valueOf(selectedIndex));
            // When selectedIndex is not in periods, the first label is shown as selected.
            String selectedLabel = (String) arrayList.get(indexOf < 0 ? 0 : indexOf);
            Modifier2 modifier = BorderModifiers.border(
                    ColorScheme.background(
                            Logger3.clip(Dimens.ROOT, DpFactory.SHAPE),
                            MediaUtils.createDefaultRange(14, Lists.listOf(new Color2[]{new Color2(Color2.withAlpha(Color2.BASE, 0.2F)), new Color2(Color2.withAlpha(Color2.BASE, 0.08F))})),
                            null, 6),
                    1.0F,
                    BorderBrush.DEFAULT,
                    DpFactory.SHAPE);
            SegmentColors colors = RecipeListScreen.segmentColors(Color2.HIGHLIGHT, Color2.withAlpha(Color2.BASE, 0.2F), 8, Color2.BASE);
            float itemHeightValue = itemHeight.value;
            float halfHeight = itemHeightValue / 2.0F;
            // With an item height of 44, the half height is 22 and the inner half height is (44 -
            // 8) / 2 = 18.
            float innerHalfHeight = (itemHeightValue - 8.0F) / 2.0F;
            StrokeStyle stroke = new StrokeStyle(1.0F, BorderBrush.DEFAULT);
            // The IndexLookupFunction callback is rebuilt only when labels, subscriptions or
            // periods change, or when nothing has been remembered yet.
            boolean z16 = composer.changedInstance(arrayList) | composer.changed(subscriptions) | composer.changedInstance(arrayList12);
            Object obj16 = composer.rememberedValue();
            if (z16 || obj16 == ComposeEmpty.EMPTY) {
                obj16 = new IndexLookupFunction(arrayList, subscriptions, arrayList12, (byte) 2);
                composer.updateRememberedValue(obj16);
            }
            // The renderer gets the single-line result, the per-label weights and the converted
            // padding, so its segments follow the same layout computed above.
            SwipeHandlerNode.render(arrayList, selectedLabel, (SuspendFunction1) obj16, "Subscription period", modifier, false, null, itemHeightValue, colors, textStyle, textStyle, halfHeight, innerHalfHeight, stroke, 4.0F, 0.0F, zf2, arrayList2, f2, null, composer, 3072, 27648, 557152);
        } else {
            composer.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }
}
