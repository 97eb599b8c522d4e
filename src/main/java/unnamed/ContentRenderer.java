/*
 * Two-argument function that draws a photo-count indicator. It uses the label, description,
 * weight, shape and style captured at construction, takes the composer from its first argument and
 * ignores the value of the second.
 */
package unnamed;

public final class ContentRenderer implements am3 {
    public final String label;
    public final String description;
    public final float weight;
    public final kl3 shape;
    public final af6 style;

    public final int flags;

    public ContentRenderer(String label, String description, float weight, kl3 shape, af6 style, int flags) {
        this.label = label;
        this.description = description;
        this.weight = weight;
        this.shape = shape;
        this.style = style;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        jn3 composer = (jn3) obj;
        ((Integer) obj2).getClass();
        // Bit 1 is OR-ed into the stored flags before fk.d0 turns them into the last argument; for
        // example, stored flags 6 become 7.
        int updatedChanged = fk.d0(this.flags | 1);

        CaptureScreenComponents.PhotoCountIndicator(this.label, this.description, this.weight, this.shape, this.style, composer, updatedChanged);
        return i0a.a;
    }
}
