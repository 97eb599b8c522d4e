/*
 * Two-argument composable body that renders one of three screens with the same text, enabled flag
 * and modifier. The type byte picks the screen: 0 for CaptureGuideKt.VideoPlayer, 1 for
 * LoadingKt.LoadingContent, any other value for AppUtil2.FailureMessage.
 */
package unnamed;

public final class LabeledDispatch implements BinaryFunction {
    public final byte type;
    public final String text;
    public final boolean enabled;
    public final Modifier2 modifier;

    public LabeledDispatch(String str, boolean z, Modifier2 modifier2, int flags, byte b) {
        this.type = b;
        this.text = str;
        this.enabled = z;
        this.modifier = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).getClass();
        // Every branch passes ScanSheetKt.changedFlags(1) as its flags and returns
        // KotlinUnit.INSTANCE; the Integer argument is only null-checked.
        switch (this.type) {
            case 0:
                CaptureGuideKt.VideoPlayer(this.text, this.enabled, this.modifier, composer, ScanSheetKt.changedFlags(1));
                return KotlinUnit.INSTANCE;
            case 1:
                LoadingKt.LoadingContent(this.text, this.enabled, this.modifier, composer, ScanSheetKt.changedFlags(1));
                return KotlinUnit.INSTANCE;
            default:
                AppUtil2.FailureMessage(this.text, this.enabled, this.modifier, composer, ScanSheetKt.changedFlags(1));
                return KotlinUnit.INSTANCE;
        }
    }
}
