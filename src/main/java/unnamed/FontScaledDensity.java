/*
 * Immutable value pairing a display density with a font scale. Equality, hashing and the text form
 * all use both fields.
 */
package unnamed;

public final class FontScaledDensity implements Density {

  public final float density;
  public final float fontScale;

  public FontScaledDensity(float density, float fontScale) {
    this.density = density;
    this.fontScale = fontScale;
  }

  @Override
  public final float getDensity() {
    return this.density;
  }

  @Override
  public final float getFontScale() {
    return this.fontScale;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof FontScaledDensity)) {
      return false;
    } else {
      FontScaledDensity that = (FontScaledDensity) other;
      // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==. This
      // keeps equals consistent with Float.hashCode.
      if (Float.compare(this.density, that.density) != 0) {
        return false;
      } else {
        return Float.compare(this.fontScale, that.fontScale) == 0;
      }
    }
  }

  @Override
  public final int hashCode() {
    int result = Float.hashCode(this.density);
    int fontScaleHash = Float.hashCode(this.fontScale);
    // Combines the two field hashes with multiplier 31, so equal pairs always hash alike.
    result = result * 31 + fontScaleHash;
    return result;
  }

  @Override
  public final String toString() {
    // The text form uses the label DensityImpl, not this class's name.
    StringBuilder builder = new StringBuilder("DensityImpl(density=");
    builder.append(this.density);
    builder.append(", fontScale=");
    builder.append(this.fontScale);
    builder.append(')');
    return builder.toString();
  }

}
