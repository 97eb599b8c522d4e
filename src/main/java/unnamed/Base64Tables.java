/*
 * Exposes the standard Base64 alphabet as bytes, built once at class load through
 * MediaUtils.fromString.
 */
package unnamed;

public abstract class Base64Tables {
    public static final byte[] STANDARD_ENCODE;

    static {
        // Forces class initialization before the tables are built.
        Sentinel empty = Sentinel.DEFAULT;
        // Byte i is the character for the 6-bit value i; for example 0 is 'A', 26 is 'a' and 63 is
        // '/'.
        STANDARD_ENCODE = MediaUtils.fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        MediaUtils.fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
