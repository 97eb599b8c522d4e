/*
 * Defines three fixed AEAD cipher choices. Each is a named algorithm that passes its name and a
 * distinct id of 1, 2 or 3 to the parent.
 */
package unnamed;

public final class AeadAlgorithm extends NamedAlgorithm {
  public static final AeadAlgorithm AES128_GCM;
  public static final AeadAlgorithm AES256_GCM;
  public static final AeadAlgorithm CHACHA20_POLY1305;

  static {
    AES128_GCM = new AeadAlgorithm("AES_128_GCM", 1);
    AES256_GCM = new AeadAlgorithm("AES_256_GCM", 2);
    CHACHA20_POLY1305 = new AeadAlgorithm("CHACHA20_POLY1305", 3);
  }

  public AeadAlgorithm(String name, int id) {
    super(name, id);
  }
}
