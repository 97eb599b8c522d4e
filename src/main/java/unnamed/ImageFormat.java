/*
 * Three image output kinds: Gif, Webp and Long.
 */
package unnamed;

public enum ImageFormat {
    Gif,
    Webp,
    Long;
}
