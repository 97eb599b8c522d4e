/*
 * A composable lambda that draws a dialog's outer surface. It finds the platform Window of the
 * hosting dialog, remembers a side effect keyed to that window, and builds a padded, shaped
 * background that also dismisses on an outside click when the options allow it. The surface's
 * inner body is a DialogBody that receives the stored fields unchanged. The constructor only
 * stores its arguments, and all the work happens in invoke, which the compose host calls with its
 * changed-flags bitmask.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;
import android.view.Window;

public final class DialogWindowContent implements TwoArgFunction {
    public final PaddingSpec contentPadding;
    public final float startSize;
    public final float endSize;
    public final long duration;
    public final AnimationConfig animation;
    public final TwoArgFunction content;
    public final String label;
    public final TextStyleConfig labelStyle;
    public final String hint;
    public final TextStyleConfig hintStyle;
    public final AuthCallback decoration;
    /**
     * Used as the background's second argument, alongside the default shape.
     */
    public final long id;
    public final OffsetValue startOffset;
    public final OffsetValue endOffset;
    public final boolean dismissible;
    /**
     * Only its dismissOnClickOutside flag is read here.
     */
    public final DialogOptions state;
    /**
     * Used both as the outside-click dismiss action and as the dismiss callback handed to the
     * inner body.
     */
    public final Action2 onChange;
    public final ShadowSpec shadow;
    public final WindowConfig modifier;
    public final PanelState layout;
    public final Modifier2 textStyle;

    public DialogWindowContent(
                long id, DialogOptions state, Action2 onChange, PanelState layout, Modifier2 textStyle, long duration, float startSize, float endSize, AnimationConfig animation, TwoArgFunction content, String label, TextStyleConfig labelStyle, String hint, TextStyleConfig hintStyle, AuthCallback decoration, OffsetValue startOffset, OffsetValue endOffset, boolean dismissible, ShadowSpec shadow, PaddingSpec contentPadding, WindowConfig modifier) {
        super();
        this.id = id;
        this.state = state;
        this.onChange = onChange;
        this.layout = layout;
        this.textStyle = textStyle;
        this.duration = duration;
        this.startSize = startSize;
        this.endSize = endSize;
        this.animation = animation;
        this.content = content;
        this.label = label;
        this.labelStyle = labelStyle;
        this.hint = hint;
        this.hintStyle = hintStyle;
        this.decoration = decoration;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.dismissible = dismissible;
        this.shadow = shadow;
        this.contentPadding = contentPadding;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposeHost host = (ComposeHost) composer;
        int changedFlags = (Integer) changed;
        // Bit 0 of the flags and whether the low two bits differ from 2 decide whether the host
        // must run the body; if not, the host skips to the end of the group and nothing is drawn.
        if (!host.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            host.skipToGroupEnd();
        } else {
            // Prefer the window of the hosting dialog, falling back to the view itself.
            ViewParent parent = ((View) host.consume(LocalProviders.VIEW)).getParent();
            DialogWindowHost parentHost = parent instanceof DialogWindowHost ? (DialogWindowHost) parent : null;
            Window window = parentHost != null ? parentHost.getDialogWindow() : null;
            // Each branch opens and closes its own group under a distinct key, so the host can
            // tell the two paths apart between recompositions.
            if (window == null) {
                host.startGroup(34278017);
                // The consumed view itself is tried when its parent is not a DialogWindowHost;
                // window stays null if neither provides one.
                Object view = host.consume(LocalProviders.VIEW);
                DialogWindowHost viewHost = view instanceof DialogWindowHost ? (DialogWindowHost) view : null;
                window = viewHost != null ? viewHost.getDialogWindow() : null;
                host.endGroup(false);
            } else {
                host.startGroup(-1522918662);
                host.endGroup(false);
            }

            // A new WindowEffect is built only when the window differs from the remembered one or
            // nothing is remembered yet, so recompositions with the same window reuse the same
            // effect.
            boolean windowChanged = host.changed(window);
            Object effect = host.rememberedValue();
            if (windowChanged || effect == ComposeEmpty.EMPTY) {
                effect = new WindowEffect(window, (byte) 1);
                host.updateRememberedValue(effect);
            }

            ModelDialogKt.runSideEffect((Action2) effect, host);
            Modifier2 background = BackgroundModifiers.background(Dimens.base, this.id, AppHelpersKt.defaultShape);
            boolean clickOutside = this.state.dismissOnClickOutside;
            Action2 dismissAction = this.onChange;
            Modifier2 empty = Modifiers.EMPTY;
            // When dismissOnClickOutside is set, a clickable modifier that invokes onChange is
            // chained after the background; otherwise the EMPTY modifier adds nothing.
            Modifier2 combined = background.then(
                    clickOutside ? ToolbarKt.clickable(empty, new ComposeBlockFactory(dismissAction, (byte) 5)) : empty);

            // Outer padding, then inset padding, then 20 and 24 are applied to the combined
            // modifier; the body lambda is remembered under a fixed key.
            ModelDialogKt.surface(
                    SqlExecutor.pad(AppUtil2.insetPadding(AppUtil2.outerPadding(combined)), 20.0F, 24.0F),
                    LocalTheme.defaults,
                    ModelDialogKt.rememberLambda(
                            781353329,
                            new DialogBody(
                                    this.layout,
                                    this.textStyle,
                                    this.duration,
                                    this.startSize,
                                    this.endSize,
                                    this.animation,
                                    this.content,
                                    this.label,
                                    this.labelStyle,
                                    this.hint,
                                    this.hintStyle,
                                    this.decoration,
                                    this.startOffset,
                                    this.endOffset,
                                    this.dismissible,
                                    dismissAction,
                                    this.shadow,
                                    this.contentPadding,
                                    this.modifier),
                            host),
                    host,
                    3120,
                    4);
        }

        // Every path, including the skip, returns Unit.
        return KotlinUnit.INSTANCE;
    }
}
