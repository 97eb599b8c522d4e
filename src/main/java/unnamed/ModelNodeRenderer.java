/*
 * Captures every argument for one PhotoItemComposable.render call and replays it when invoked as a
 * two-argument function. The first argument is a jn3 composer and the second an Integer.
 * Construction only stores the fields. Each invoke copies the fields into locals, derives two int
 * arguments from widthSpec and heightSpec, and forwards everything in a fixed order.
 */
package unnamed;

public final class ModelNodeRenderer implements am3 {
    public final vj9 session;
    public final ml3 pose;
    public final Modifier2 paint;
    public final TextStyleConfig size;
    public final tia material;
    public final ml3 light;
    public final Stage shadow;
    public final boolean visible;
    public final int layer;
    public final byte alpha;
    public final v14 anchor;
    public final HitTestSpec hitTest;
    public final boolean enabled;
    public final boolean selected;
    public final ContentSlot transform;
    public final int widthSpec;
    public final int heightSpec;

    public ModelNodeRenderer(final vj9 session, final ml3 pose, final Modifier2 paint, final TextStyleConfig size, final tia material, final ml3 light, final Stage shadow, final boolean visible, final int layer, final int alpha, final v14 anchor, final HitTestSpec hitTest, final boolean enabled, final boolean selected, final ContentSlot transform, final int widthSpec, final int heightSpec) {
        this.session = session;
        this.pose = pose;
        this.paint = paint;
        this.size = size;
        this.material = material;
        this.light = light;
        this.shadow = shadow;
        this.visible = visible;
        this.layer = layer;
        // The alpha int is narrowed to its low 8 bits. For example, 300 becomes 44 and 255 becomes
        // -1, and the byte is passed on as stored.
        this.alpha = (byte)alpha;
        this.anchor = anchor;
        this.hitTest = hitTest;
        this.enabled = enabled;
        this.selected = selected;
        this.transform = transform;
        this.widthSpec = widthSpec;
        this.heightSpec = heightSpec;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final vj9 session = this.session;
        final ml3 pose = this.pose;
        final Modifier2 paint = this.paint;
        final TextStyleConfig size = this.size;
        final tia material = this.material;
        final ml3 light = this.light;
        final Stage features = this.shadow;
        final boolean b = this.visible;
        final int required_features = this.layer;
        final byte target_os = this.alpha;
        final v14 coreSerializer = this.anchor;
        final HitTestSpec enums = this.hitTest;
        final boolean enabled = this.enabled;
        final boolean hasWhiteBackground = this.selected;
        final ContentSlot flagsFeature = this.transform;
        final int n = this.widthSpec;
        final jn3 composer = (jn3)o;
        final int intValue = (int)o2;
        // OR-ing 0x1 sets the lowest bit of widthSpec before adjustment. For example, 4 becomes 5,
        // and an odd value is unchanged.
        final int d0 = RuntimeHelpers.adjustChangedFlags(n | 0x1);
        final int d2 = RuntimeHelpers.adjustChangedFlags(this.heightSpec);
        // The field values are passed in declaration order, followed by the composer and the two
        // adjusted ints. The call's result is discarded, and KotlinUnit.INSTANCE is returned.
        PhotoItemComposable.render(session, pose, paint, size, material, light, features, b, required_features, target_os, coreSerializer, enums, enabled, hasWhiteBackground, flagsFeature, composer, d0, d2);
        return KotlinUnit.INSTANCE;
    }
}
