/*
 * Mutable holder for an image's pixel width, pixel height and a float ratio.
 */
package unnamed;

public final class ImageSize {

    public int width;

    public int height;

    public float ratio;
}
