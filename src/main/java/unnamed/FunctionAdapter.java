/*
 * Captures the label, texts, enabled flag, result callbacks, slot lambdas and style given to the
 * constructor, and when invoked with a composer renders ComposeSupport.LoginFormContent with all
 * of them. The second invoke argument is only checked for null.
 */
package unnamed;

public final class FunctionAdapter implements Function2 {
    public final Action2 background;
    public final Action2 decoration;
    public final Action2 footer;
    public final Action2 foreground;
    public final Action2 header;
    public final Action2 leadingIcon;
    public final Action2 overlay;
    public final Action2 trailingIcon;
    public final SuspendFunction1 onFailure;
    public final SuspendFunction1 onSuccess;
    public final String description;
    public final String label;
    public final String source;
    public final String tag;
    public final boolean enabled;
    public final StyleSpec style;

    public FunctionAdapter(String label, String description, String tag, String source, boolean enabled, SuspendFunction1 onSuccess, SuspendFunction1 onFailure, Action2 leadingIcon, Action2 trailingIcon, Action2 header, Action2 footer, Action2 overlay, Action2 background, Action2 foreground, Action2 decoration, StyleSpec style, int changedFlags) {
        this.label = label;
        this.description = description;
        this.tag = tag;
        this.source = source;
        this.enabled = enabled;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.header = header;
        this.footer = footer;
        this.overlay = overlay;
        this.background = background;
        this.foreground = foreground;
        this.decoration = decoration;
        this.style = style;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 a non-null Integer, or the cast or getClass throws.
        Composer composer = (Composer)p1;
        ((Integer)p2).getClass();
        // The flags come from updateChangedFlags(1) on every call, so every invocation hands
        // LoginFormContent the same value.
        int $changed = ScanSheetKt.updateChangedFlags(1);
        ComposeSupport.LoginFormContent(this.label, this.description, this.tag, this.source, this.enabled, this.onSuccess, this.onFailure, this.leadingIcon, this.trailingIcon, this.header, this.footer, this.overlay, this.background, this.foreground, this.decoration, this.style, composer, $changed);
        return KotlinUnit.INSTANCE;
    }
}
