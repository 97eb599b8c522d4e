package top.quanotra.mkbaselib.compress;

import java.io.IOException;
import java.io.InputStream;

import org.jetbrains.annotations.Nullable;

/**
 * A source that provides an {@link InputStream} to compress.
 *
 */
public interface InputStreamProvider {

  /**
   * Set path for this source.
   */
  void setPath(@Nullable String path);

  /**
   * Returns a path string.
   */
  @Nullable
  String getPath();

  /**
   * Set index for this source.
   */
  void setIndex(int index);

  /**
   * Returns the index of this source.
   */
  int getIndex();

  /**
   * Returns the opened {@link InputStream}, or {@code null}.
   *
   * @return {@link InputStream} returned
   */
  @Nullable
  InputStream open() throws IOException;

  /**
   * Releases the resources held by this source.
   */
  void close();
}
