package top.quanotra.mkbaselib.compress.io;

import org.jetbrains.annotations.NotNull;

/**
 * An interface for adapting arrays that can be pooled to get the length or tag of arrays of that
 * type.
 *
 */
public interface ArrayAdapterInterface<T> {
  /**
   * A tag identifying the type of arrays this adapter adapts.
   */
  @NotNull
  String getTag();

  /**
   * Return the length of the given array.
   *
   */
  int getArrayLength(T array);

  /**
   * Return a new array of the given length.
   *
   */
  T newArray(int length);

  /**
   * Return the element size in bytes for the type of arrays that this adapter adapts.
   */
  int getElementSizeInBytes();
}
