/*
 * Arranges children along one axis with a fixed dp gap, optional right-to-left mirroring and an
 * optional alignment for leftover space. arrangeWithDirection first packs the children from one
 * edge, clamping each gap to the space that is left. It then measures the unused space and shifts
 * every position by an amount chosen from the alignment kind and the layout direction. arrange
 * always uses left-to-right.
 */
package unnamed;

public final class SpacedArrangement implements SpacingProvider, ArrangementSpec {
    public final float spacingDp;
    public final boolean relative;
    public final HorizontalAlignment alignment;
    /**
     * Kept equal to spacingDp and returned by getSpacing; equals and hashCode use spacingDp only.
     */
    public final float spacing;

    public SpacedArrangement(float spacingDp, boolean relative, HorizontalAlignment alignment) {
        this.spacingDp = spacingDp;
        this.relative = relative;
        this.alignment = alignment;
        this.spacing = spacingDp;
    }

    @Override
    public final float getSpacing() {
        return this.spacing;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this != other) {
            if (!(other instanceof SpacedArrangement)) {
                return false;
            } else {
                final SpacedArrangement that = (SpacedArrangement) other;
                if (!MeasuredWidth.isEqual(this.spacingDp, that.spacingDp)) {
                    return false;
                } else if (this.relative != that.relative) {
                    return false;
                } else {
                    return Objects2.areEqual(this.alignment, that.alignment);
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        final int hash = HashBuilder.combine(Float.hashCode(this.spacingDp) * 31, 31, this.relative);
        final HorizontalAlignment alignment = this.alignment;
        return hash + (alignment == null ? 0 : alignment.hashCode());
    }

    @Override
    public final void arrangeWithDirection(final Density density, final int totalSize, final int[] sizes, final LayoutDirection layoutDirection, final int[] outPositions) {
        // Empty input returns early and leaves outPositions untouched; otherwise outPositions must
        // be at least as long as sizes.
        if (sizes.length == 0) {
            return;
        }

        final int spacingPx = density.roundToPx(this.spacingDp);
        boolean reversed;
        // Mirroring applies only to relative arrangements laid out right-to-left; absolute
        // arrangements always pack from the start.
        if (this.relative && layoutDirection == LayoutDirection.Rtl) {
            reversed = true;
        } else {
            reversed = false;
        }
        int freeSpace;
        if (reversed) {
            // Positions are taken from the end of the container backwards.
            final int count = sizes.length;
            int index = 0;
            int remaining = totalSize;
            int gap = 0;
            while (index < count) {
                // Example with totalSize 100, sizes [20, 30] and a spacing of 10 px: the positions
                // become 80 and 40, remaining ends at 30, and freeSpace is 30 + 10 = 40.
                outPositions[index] = Math.max(0, remaining - sizes[index]);
                gap = Math.min(spacingPx, outPositions[index]);
                remaining = outPositions[index] - gap;
                ++index;
            }
            freeSpace = remaining + gap;
        } else {
            int current = 0;
            int gap = 0;
            int index = 0;
            for (final int size : sizes) {
                // Each child starts at the running position but never past totalSize - size, and
                // its trailing gap shrinks to the room left, so overflowing children pile up at
                // the end. Example with totalSize 100, sizes [20, 30] and spacing 10: the
                // positions are 0 and 30, and current ends at 70.
                outPositions[index] = Math.min(current, totalSize - size);
                gap = Math.min(spacingPx, totalSize - outPositions[index] - size);
                current = outPositions[index] + size + gap;
                ++index;
            }
            // Subtracting the last gap gives the end of the last child; in the example that is 100
            // - 60 = 40.
            freeSpace = totalSize - (current - gap);
        }

        // Shifts every child by the same amount to apply the alignment in the leftover space.
        final HorizontalAlignment alignment = this.alignment;
        if (alignment != null && freeSpace > 0) {
            final LayoutDirection ltr = LayoutDirection.Ltr;
            int shift;
            switch (alignment.kind) {
                case 7:
                    // Kind 7 shifts by half the free space in either direction: with freeSpace 40
                    // the shift is 20.
                    shift = Math.round((1.0F + (layoutDirection != ltr ? 0.0F * -1.0F : 0.0F)) * ((freeSpace + 0) / 2.0F));
                    break;
                default:
                    // Other kinds shift by 0 for left-to-right and by the whole free space for
                    // right-to-left; with freeSpace 40 that is 0 or 40.
                    shift = Math.round((1.0F + (layoutDirection != ltr ? 1.0F : -1.0F)) * (freeSpace / 2.0F));
                    break;
            }

            if (reversed) {
                // Reversed layouts already sit against the end, so the free space is taken back:
                // kind 7 gives 20 - 40 = -20, which moves positions 80 and 40 to 60 and 20.
                shift -= freeSpace;
            }

            if (shift != 0) {
                final int length = outPositions.length;
                for (int position = 0; position < length; ++position) {
                    outPositions[position] += shift;
                }
            }
        }
    }

    @Override
    public final String toString() {
        final String prefix;
        if (this.relative) {
            prefix = "";
        } else {
            prefix = "Absolute";
        }

        final String spacingText = MeasuredWidth.format(this.spacingDp);
        return prefix + "Arrangement#spacedAligned(" + spacingText + ", " + this.alignment + ")";
    }

    @Override
    public final void arrange(final Density density, final int totalSize, final int[] sizes, final int[] outPositions) {
        LayoutDirection direction = LayoutDirection.Ltr;
        this.arrangeWithDirection(density, totalSize, sizes, direction, outPositions);
    }
}
