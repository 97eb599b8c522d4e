package top.quanotra.mkbaselib.compress;

import java.io.File;

import org.jetbrains.annotations.NotNull;

/**
 * compress listener.
 *
 */
public interface OnCompressListener {

  /**
   * Fired when the compression is started, override to handle in your own code
   */
  void onStart();

  /**
   * Fired once a source is compressed. The index identifies that source, and compressFile is never
   * null.
   */
  void onSuccess(
          /** The source index */
          int index,
          /** The compressed file returned */
          @NotNull File compressFile);

  /**
   * Fired when an error occurs, override to handle in your own code
   */
  void onError(
          /** The source index */
          int index,
          /** The error */
          @NotNull Throwable e);

}
