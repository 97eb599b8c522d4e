/*
 * Read accessor for a value, per-index width, count and position, versions and frames.
 */
package unnamed;

public interface ModelAccessor {

    Object getValue();

    int getWidth(int index);

    int getCount(int index);

    int getPosition(int index);

    int getVersion(int dimension);

    LayoutBox getFrame(long definition);
}
