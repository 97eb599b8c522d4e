/*
 * Exposes two shared ByteCodec instances that differ only in the byte given to their provider
 * factory.
 */
package unnamed;

public abstract class ByteCodecs {

  public static final ByteCodec primaryCodec = new ByteCodec(new ProviderFactory((byte) 17), (byte) 0);
  public static final ByteCodec secondaryCodec = new ByteCodec(new ProviderFactory((byte) 18), (byte) 0);

}
