/*
 * Captured-argument lambda that, each time it is called with a Composer, calls
 * AppUtils.AsyncImageContent again with the same URLs, description, shape, handlers, colors and
 * brush.
 */
package unnamed;

public final class SessionInvoker implements Function2 {
    public final ly1 $brush;
    public final ColorSet $colors;
    public final String $contentDescription;
    public final int $density;
    public final SuspendFunction1 $onPress;
    public final SuspendFunction1 $onRelease;
    public final int $scrollXArg;
    public final Modifier2 $shape;
    public final ItemKey $urls;

    public SessionInvoker(ItemKey itemKey, String contentDescription, Modifier2 modifier2, SuspendFunction1 onPress, SuspendFunction1 onRelease, ColorSet colorSet, ly1 brush, int scrollXArg, int density) {
        this.$urls = itemKey;
        this.$contentDescription = contentDescription;
        this.$shape = modifier2;
        this.$onPress = onPress;
        this.$onRelease = onRelease;
        this.$colors = colorSet;
        this.$brush = brush;
        this.$scrollXArg = scrollXArg;
        this.$density = density;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit of $scrollXArg is forced on before updateChangedFlags, while $density
        // goes in unchanged; the Integer argument above is only cast and null-checked.
        int changedFlags = ScanSheetKt.updateChangedFlags(this.$scrollXArg | 1);
        int defaultFlags = ScanSheetKt.updateChangedFlags(this.$density);
        AppUtils.AsyncImageContent(this.$urls, this.$contentDescription, this.$shape, this.$onPress, this.$onRelease, this.$colors, this.$brush, composer, changedFlags, defaultFlags);
        return KotlinUnit.INSTANCE;
    }
}
