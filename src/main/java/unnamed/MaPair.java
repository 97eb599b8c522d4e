/*
 * Holds two endpoints as an immutable value with field-wise equality and hashing.
 */
package unnamed;

public final class MaPair {

  public final Endpoint first;
  public final Endpoint second;

  public MaPair(Endpoint first,
         Endpoint second) {
    this.first = first;
    this.second = second;
  }

  @Override public final boolean equals(Object o) {
    if (this == o) return true;
    // Equality needs the exact same class, so subclasses never equal a MaPair; null endpoints
    // would throw in equals and hashCode.
    if (o == null || getClass() != o.getClass()) return false;

    MaPair setMap = (MaPair) o;

    //noinspection SimplifiableIfStatement
    if (!first.equals(setMap.first)) return false;
    return second.equals(setMap.second);

  }

  @Override public final int hashCode() {
    int result = first.hashCode();
    // Order matters: (a, b) and (b, a) are unequal and usually hash differently.
    result = 31 * result + second.hashCode();
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("[");
    sb.append(first);
    // Example: equal endpoints a and a print "[a]"; different ones print "[a, b]".
    return StringBuilders.appendAndBuild(sb, first.equals(second) ? "" : ", " + second, "]");
  }

}
