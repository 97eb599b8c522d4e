/*
 * Shape spec that creates a layout node for one of two variants fixed by the constructor: kind 0
 * builds a RectangleShapeNode and prints as a RectangleShape, kind 1 builds a ShapeNode and uses
 * the default toString. Both node types receive the measure and placeable helpers plus this spec.
 */
package unnamed;

public final class ShapeProvider implements ShapeSpec {
    public final byte kind;
    public final ShapeSize position;
    /**
     * Holds a ShapeOffset for kind 0 and a ShapeAppearance for kind 1.
     */
    public final Object extra;
    public final ShapeBorder border;
    public final boolean clip;

    @Override
    public final ModifierNode createNode(MeasureScopeHelper measureScopeHelper, ConstraintsHelper constraintsHelper, PlaceableHelper placeableHelper) {
        // Any kind other than 0 falls to the ShapeNode branch.
        switch (this.kind) {
            case 0:
                return new RectangleShapeNode(measureScopeHelper, placeableHelper, this);
            default:
                return new ShapeNode(measureScopeHelper, placeableHelper, this);
        }
    }

    public ShapeProvider(String name, ShapeSize position, ShapeOffset size, ShapeBorder border, boolean clip) {
        this.kind = (byte) 0;
        this.position = position;
        this.extra = size;
        this.border = border;
        this.clip = clip;
    }

    public ShapeProvider(String name, ShapeBorder border, ShapeBorder position, ShapeAppearance extra, boolean clip) {
        this.kind = (byte) 1;
        this.border = border;
        this.position = position;
        this.extra = extra;
        this.clip = clip;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "RectangleShape{position=" + this.position + ", size=" + ((ShapeSize) this.extra) + "}";
            default:
                return super.toString();
        }
    }
}
