/*
 * Immutable holder of text, a symbol, a mode and an extra int; extra is -1 when not given.
 */
package unnamed;

public final class ValueSpec {

  public final String text;
  public final char symbol;
  public final byte mode;
  public final int extra;

  public ValueSpec(String text, int symbol, int mode) {
    this.text = text;
    // The casts keep only the low 16 bits of symbol and the low 8 bits of mode; for example, mode
    // 300 becomes 44.
    this.symbol = (char)symbol;
    this.mode = (byte)mode;
    extra = -1;
  }

  public ValueSpec(String text, int symbol, int mode, int extra) {
    this.text = text;
    this.symbol = (char)symbol;
    this.mode = (byte)mode;
    this.extra = extra;
  }
}
