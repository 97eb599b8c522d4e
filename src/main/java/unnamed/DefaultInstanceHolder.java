/*
 * Holds one shared DefaultInstanceHolder, a UiHelpers subclass created at class initialization.
 */
package unnamed;

public final class DefaultInstanceHolder extends UiHelpers {

  public static final DefaultInstanceHolder INSTANCE;

  static {
    INSTANCE = new
    DefaultInstanceHolder();
  }
}
