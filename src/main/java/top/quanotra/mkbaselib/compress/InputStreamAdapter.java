package top.quanotra.mkbaselib.compress;

import java.io.IOException;
import java.io.InputStream;

import top.quanotra.mkbaselib.compress.io.ArrayPoolProvide;

import org.jetbrains.annotations.Nullable;

/**
 * An {@link InputStreamProvider} implementation whose {@link #close()} releases the pooled buffer
 * memory.
 */
public abstract class InputStreamAdapter implements InputStreamProvider {

  /**
   * Closing any adapter clears the whole shared array pool, not only the buffers this source used.
   */
  @Override
  public void close() {
    ArrayPoolProvide.Companion.getInstance().clearMemory();
  }

  @Nullable
  public abstract InputStream openInternal();

  @Nullable
  @Override
  public InputStream open() throws IOException {
    // Subclasses supply the stream through openInternal, and it may be null.
    return openInternal();
  }
}
