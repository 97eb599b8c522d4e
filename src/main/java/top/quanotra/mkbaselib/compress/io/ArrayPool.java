package top.quanotra.mkbaselib.compress.io;

import org.jetbrains.annotations.NotNull;

/**
 * A pool that supports targeted get and put operations for arrays.
 */
public interface ArrayPool {
  /**
   * Adds the given array to the pool to be re-used.
   *
   */
  <T> void put(T array);

  /**
   * Adds the given array of the given type to the pool to be re-used.
   *
   */
  <T> void put(T array, @NotNull Class<T> arrayClass);

  /**
   * Gets an array of the given size that must be of the given type.
   *
   */
  <T> T get(int size, @NotNull Class<T> arrayClass);

  /** Clears all arrays from the pool. */
  void clearMemory();
}
