/*
 * Composable callback that calls ComposeUtils2.ProgressPanel with the nine captured values, then
 * returns the unit value.
 */
package unnamed;

public final class ParamsLambda implements am3 {
    public final String title;
    public final Modifier2 modifier;
    public final boolean enabled;
    public final ScaleModeHolder colors;
    public final float elevation;
    public final boolean checked;
    public final float borderWidth;
    public final boolean selected;
    public final ShapeStyle shape;

    // 初始化字段
    public ParamsLambda(String title, Modifier2 modifier, boolean enabled, ScaleModeHolder colors, float elevation, boolean checked, float borderWidth, boolean selected, ShapeStyle shape, int unusedFlags) {
        this.title = title;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.elevation = elevation;
        this.checked = checked;
        this.borderWidth = borderWidth;
        this.selected = selected;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        jn3 composer = (jn3)object;
        ((Integer)object2).getClass();
        // The change mask always comes from ScanSheetKt.d0 applied to the fixed value 27697,
        // whatever the second argument and the constructor's int argument are.
        int $changed = ScanSheetKt.d0(27697);
        ComposeUtils2.ProgressPanel(this.title, this.modifier, this.enabled, this.colors, this.elevation, this.checked, this.borderWidth, this.selected, this.shape, composer, $changed);
        return i0a.a;
    }
}
