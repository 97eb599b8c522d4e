/*
 * Wraps one byte code in an immutable value type whose equality, hash and text all come from that
 * byte alone.
 */
package unnamed;

public final class AudioRestrictionMode {
  public final byte value;

  public AudioRestrictionMode(int value) {
    // Only the low eight bits of the int are kept, so inputs that differ by a multiple of 256
    // yield equal modes.
    this.value = (byte) value;
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof AudioRestrictionMode) {
      byte value = ((AudioRestrictionMode) o).value;
      if (this.value == value) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(value);
  }

  @Override
  public final String toString() {
    return "AudioRestrictionMode(value=" + (int) value + ")";
  }
}
