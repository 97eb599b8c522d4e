package unnamed;

/**
 * Exposes a line's text, width, height, style and attributes, plus an int-to-offset lookup.
 */
public interface LineMetrics {
    int measureOffset(int i);

    LineStyle getStyle();

    int getHeight();

    LineAttributes getAttributes();

    int getWidth();

    String getText();
}
