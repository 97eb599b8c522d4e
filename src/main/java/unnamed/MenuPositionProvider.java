package unnamed;

/**
 * Positions the menu centered horizontally on the anchor, kept inside the window, and above the
 * anchor with a gap, or below it when there is no room above.
 */
public final class MenuPositionProvider implements LongMeasureFunction {
    // The gap between the anchor and the menu popup
    public final int gap;

    public MenuPositionProvider(int gap) {
        this.gap = gap;
    }

    @Override
    public final long calculateOffset(Anchor anchor, long windowSize, LayoutDir direction, long menuSize) {
        // The anchor bounds
        final int anchorLeft = anchor.left;
        final int anchorRight = anchor.right;
        final int anchorTop = anchor.top;
        final int anchorBottom = anchor.bottom;

        // The window bounds
        final int windowWidth = (int) (windowSize >> 32);

        // The gap between the anchor and the menu popup
        final int popupGap = this.gap;

        // Horizontal position
        final int menuWidth = (int) (menuSize >> 32);
        final int menuRestrictedX = (anchor.width() - menuWidth) / 2 + anchorLeft;
        // clamp to window bounds
        final int clampedMenuX = menuRestrictedX < 0
                ? anchorLeft
                : (menuRestrictedX + menuWidth > windowWidth
                ? anchorRight - menuWidth
                : menuRestrictedX);

        // Vertical position
        final int menuHeight = (int) (menuSize & 0xffffffffL);
        final int menuRestrictedY = anchorTop - menuHeight - popupGap;
        final int clampedMenuY = menuRestrictedY < 0 ? anchorBottom + popupGap : (menuRestrictedY);
        return (((long) clampedMenuX) << 32) | (clampedMenuY & 0xffffffffL);
    }

}
