package top.quanotra.mkbaselib.compress;

import org.jetbrains.annotations.NotNull;

/**
 * Provides output image rename callback.
 *
 */
public interface OnRenameListener {

  /**
   * Returns the new name for the output image.
   * @param filePath original path
   * @return the renamed path
   */
  @NotNull
  String rename(@NotNull String filePath);

}
