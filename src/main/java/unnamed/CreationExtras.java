/*
 * Abstract holder of an insertion-ordered map whose equality, hash and text all delegate to that
 * map, so instances of any two subclasses with equal maps compare equal.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class CreationExtras {
  public final LinkedHashMap extras = new LinkedHashMap();

  @Override
  public final boolean equals(Object o) {
    if (o instanceof CreationExtras) {
      LinkedHashMap extras = ((CreationExtras) o).extras;
      if (this.extras.equals(extras)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return extras.hashCode();
  }

  @Override
  public final String toString() {
    return "CreationExtras(extras=" + extras + ")";
  }
}
