package okhttp3.internal.tls;

import java.util.Set;

import unnamed.CollectionUtils;
import unnamed.Sentinel;
import unnamed.MediaUtils;

/** Decoded entries of the certificate blocklist. */
public final class CertificateBlocklist {
  public static final Set BLOCKED_HASHES;

  static {
    // Forces class initialization before the entries are decoded.
    Sentinel empty = Sentinel.DEFAULT;
    BLOCKED_HASHES = CollectionUtils.setOf(new Sentinel[]{MediaUtils.hexToBytes(""),
        MediaUtils.hexToBytes(""),
        MediaUtils.hexToBytes(""),
        MediaUtils.hexToBytes(""),
        MediaUtils.hexToBytes(""),
        MediaUtils.hexToBytes(""),
        MediaUtils.hexToBytes(""),
        MediaUtils.hexToBytes("")});
  }
}
