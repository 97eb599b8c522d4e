/*
 * Wraps a plain Class as a ClassContainer. Equality and hashing delegate to the wrapped class, and
 * toString appends a note that Kotlin reflection is not available.
 */
package unnamed;

public final class ReflectionUnavailableClass implements ClassContainer {
  public final Class javaClass;

  public ReflectionUnavailableClass(Class javaClass) {
    this.javaClass = javaClass;
  }

  @Override
  public Class getJavaClass() {
    return javaClass;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof ReflectionUnavailableClass
        && Objects2.areEqual(javaClass, ((ReflectionUnavailableClass) other).javaClass);
  }

  @Override
  public int hashCode() {
    return javaClass.hashCode();
  }

  @Override
  public String toString() {
    return javaClass.toString() + " (Kotlin reflection is not available)";
  }
}
