/*
 * Draws a horizontal slider into a paint scope: a track inset by horizontalInset on both sides and
 * centered vertically, a fill, and a thumb at the value's position. Positions are mapped linearly
 * from valueRange onto the track width.
 */
package unnamed;

public final class RangeIndicatorDrawer implements OneArgFunction {
  public final float horizontalInset;
  public final float trackHeight;
  public final float cornerRadius;
  public final int index;
  public final IntSpan valueRange;
  public final boolean isEnabled;
  public final boolean isActive;

  public RangeIndicatorDrawer(float horizontalInset, float trackHeight, float cornerRadius, int index, IntSpan valueRange, boolean isEnabled, boolean isActive) {
    this.horizontalInset = horizontalInset;
    this.trackHeight = trackHeight;
    this.cornerRadius = cornerRadius;
    this.index = index;
    this.valueRange = valueRange;
    this.isEnabled = isEnabled;
    this.isActive = isActive;
  }

  // Draws the track, then the part between zero and the value, then the thumb.
  @Override
  public final Object invoke(Object o) {
    IntSpan range = this.valueRange;
    int first = range.first;
    int last = range.last;
    PaintScope drawScope = (PaintScope) o;
    // The packed size holds width in the high 32 bits and height in the low 32 bits, both as float
    // bits; offsets and sizes passed below are packed the same way, with x or width in the high
    // bits.
    float width = Float.intBitsToFloat((int) (drawScope.getPackedSize() >> 32));
    float inset = this.horizontalInset;
    float trackWidth = width - inset - inset;
    if (trackWidth < 0.0F) {
      trackWidth = 0.0F;
    }
    float height = Float.intBitsToFloat((int) (drawScope.getPackedSize() & 0xffffffffL));
    float barHeight = this.trackHeight;
    float trackTop = (height - barHeight) / 2.0F;
    float radius = this.cornerRadius;
    long cornerRadii = (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL;
    int span = last - first;
    // A range with a single value or reversed bounds divides by 1, which avoids division by zero.
    int divisor = span < 1 ? 1 : span;
    // index is clamped into the range first. Example: width 300, inset 10 and range −5..5 give a
    // track of 280; index 2 gives valueX = 7/10·280 + 10 = 206, and zero at 5/10 gives zeroX =
    // 150, so the fill is 56 wide from x 150.
    float valueX = (float) (SharedUtils.coerceIn(index, range) - first) / divisor * trackWidth + inset;
    float zeroFraction;
    // When the range does not span zero, the fill starts at the left end of the track.
    if (first < 0 && last > 0) {
      int zeroSpan = last - first;
      int zeroDivisor = zeroSpan >= 1 ? zeroSpan : 1;
      zeroFraction = (float) (SharedUtils.coerceIn(0, range) - first) / zeroDivisor;
    } else {
      zeroFraction = 0.0F;
    }
    float zeroX = zeroFraction * trackWidth + inset;
    float rangeWidth = Math.abs(valueX - zeroX);

    PaintScope.drawRoundRect(drawScope, SliderColors.trackColor,
      Float.floatToRawIntBits(trackTop) & 0xffffffffL | (long) Float.floatToRawIntBits(inset) << 32,
      Float.floatToRawIntBits(barHeight) & 0xffffffffL | (long) Float.floatToRawIntBits(trackWidth) << 32,
      cornerRadii, 240);
    if (rangeWidth > 0.0F) {
      PaintScope.drawRoundRect(drawScope, SliderColors.rangeColor,
        (long) Float.floatToRawIntBits(Math.min(zeroX, valueX)) << 32 | Float.floatToRawIntBits(trackTop) & 0xffffffffL,
        (long) Float.floatToRawIntBits(rangeWidth) << 32 | Float.floatToRawIntBits(barHeight) & 0xffffffffL,
        cornerRadii, 240);
    }

    long thumbColor;
    if (this.isEnabled) {
      // Enabled thumbs use the highlight color while active and the fill color otherwise.
      thumbColor = this.isActive ? SliderColors.highlightColor : SliderColors.rangeColor;
    } else {
      thumbColor = SliderColors.disabledColor;
    }

    float centerY = Float.intBitsToFloat((int) (drawScope.getPackedSize() & 0xffffffffL)) / 2.0F;
    // The thumb's radius equals the inset, and it is centered at valueX on the vertical middle.
    PaintScope.drawCircle(drawScope, thumbColor, inset,
      (long) Float.floatToRawIntBits(valueX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL, null, 120);

    return UnitValue.INSTANCE;
  }
}
