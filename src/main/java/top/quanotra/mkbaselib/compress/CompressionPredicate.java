package top.quanotra.mkbaselib.compress;

import org.jetbrains.annotations.Nullable;

/**
 * A predicate that provides entry selection.
 *
 */
public interface CompressionPredicate {

  /**
   * Applies this predicate to the given path.
   *
   * @param path the path of the source, may be null.
   * @return a {@code boolean} value indicating whether the source should be selected
   */
  boolean apply(@Nullable String path);

}
