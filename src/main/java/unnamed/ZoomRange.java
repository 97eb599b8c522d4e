/*
 * Zoom bounds plus whether the source is attached; the interface does not require minZoom to be at
 * most maxZoom.
 */
package unnamed;

public interface ZoomRange {

    boolean isAttached();

    float getMinZoom();

    float getMaxZoom();
}
