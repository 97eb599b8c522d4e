/*
 * Two media kinds, Photo and Video, in that ordinal order.
 */
package unnamed;

public enum MediaType2 {
    Photo,
    Video,
}
