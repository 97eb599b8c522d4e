/*
 * Composable lambda that lays out a toning icon panel. When the first check on the changed flags
 * passes, it finds the hosting Window from the view's parent or from the view itself. It then
 * keeps a WindowEffect for that window and runs it, and computes a top offset from the status-bar
 * inset plus body spacing. Next it builds a modifier chain of background, optional click handling,
 * insets padding, full width and variant-dependent padding. Finally it hands that chain and the
 * remaining fields to a container whose content is a ToningIconBody. If the check fails, only X is
 * called.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import java.util.WeakHashMap;

public final class ToningIconContent implements Function2 {
    public final long cacheKey;
    public final IconOptions options;
    public final IconVariant variant;
    public final Action2 onAction;
    public final IconShape shape;
    public final PanelState labelStyle;
    public final Modifier2 modifier;
    public final IconColors colors;
    public final long extent;
    public final ContentSlot iconSet;

    public ToningIconContent(long cacheKey, IconOptions options, IconVariant variant, Action2 onAction, IconShape shape, PanelState labelStyle, Modifier2 modifier, IconColors colors, long extent, ContentSlot iconSet) {
        this.cacheKey = cacheKey;
        this.options = options;
        this.variant = variant;
        this.onAction = onAction;
        this.shape = shape;
        this.labelStyle = labelStyle;
        this.modifier = modifier;
        this.colors = colors;
        this.extent = extent;
        this.iconSet = iconSet;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        // The branch depends on bit 0 of changed and on whether the low two bits differ from 2.
        // When the check fails, the else branch calls X and nothing is laid out.
        if (composer.U(changed & 1, (changed & 3) != 2)) {
            CompositionKey viewKey = ViewLocals.VIEW;
            // The window is taken from the view's parent first, then from the view itself.
            ViewParent parent = ((View) composer.j(viewKey)).getParent();
            WindowHost host;
            if (parent instanceof WindowHost) {
                host = (WindowHost) parent;
            } else {
                host = null;
            }
            Window window;
            if (host != null) {
                window = host.getWindow_2();
            } else {
                window = null;
            }
            if (window == null) {
                // The two branches pass different integer keys to d0, and both reach the same
                // q(false) call below.
                composer.d0(217943535);
                Object viewObj = composer.j(viewKey);
                WindowHost host2;
                if (viewObj instanceof WindowHost) {
                    host2 = (WindowHost) viewObj;
                } else {
                    host2 = null;
                }
                if (host2 != null) {
                    window = host2.getWindow_2();
                } else {
                    window = null;
                }
            } else {
                composer.d0(-1655541300);
            }
            composer.q(false);
            boolean windowChanged = composer.h(window);
            Object lambdaCache = composer.P();
            // A new WindowEffect is built and stored through n0 when h reports a changed window or
            // when the stored slot is still ComposeEmpty.EMPTY. Otherwise the stored effect is
            // reused, even if window is null.
            if (windowChanged || lambdaCache == ComposeEmpty.EMPTY) {
                lambdaCache = new WindowEffect(window, (byte) 0);
                composer.n0(lambdaCache);
            }
            ModelDialogKt.runEffect((Action2) lambdaCache, composer);
            Density density = (Density) composer.j(CompositionLocals.DENSITY);
            WeakHashMap weakMap = InsetsRegistry.viewMap;
            int topInset = ComposeUtils.currentInsets(composer).statusBars.getInsets().top;
            float bodySpacing = DialogComponentsKt.bodySpacing;
            // The offset is bodySpacing converted through density.w0 plus the status-bar top
            // inset. For example, an inset of 63 and a converted spacing of 42 give 105.
            int offset = density.w0(bodySpacing) + topInset;
            ColumnLayout layout = Dimens.defaultLayout;
            TextStyleRef textStyle = AppHelpersKt.defaultTextStyle;
            Modifier2 base = ColorScheme.background(layout, cacheKey, textStyle);
            boolean showBorder = this.options.clickable;
            Action2 action = this.onAction;
            EmptyModifier empty = EmptyModifier.INSTANCE;
            // The click handler wrapping onAction is added only when options.clickable is true.
            // Otherwise the empty modifier leaves the chain unchanged before insets padding and
            // full width are applied.
            Modifier2 paddedModifier = AppUtil2.fillWidth(AppUtil2.insetsPadding(base.then(showBorder ? ToolbarKt.clickable(empty, new ComposeBlockFactory(action, (byte) 4)) : empty)));
            IconVariant variant = this.variant;
            int ordinal = variant.ordinal();
            Modifier2 iconModifier;
            // Ordinal 0 gets padding of 20, 24, 20 and bodySpacing, and ordinal 1 gets symmetric
            // padding of 20 and 24. Any other ordinal reaches noWhenBranch and returns null.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    Unreachable.noWhenBranch();
                    return null;
                }
                iconModifier = SqlExecutor.symmetricPadding(empty, 20.0F, 24.0F);
            } else {
                iconModifier = SqlExecutor.padding(empty, 20.0F, 24.0F, 20.0F, bodySpacing);
            }
            Modifier2 sizedModifier = paddedModifier.then(iconModifier);
            int ordinal2 = variant.ordinal();
            TextStyleKey style;
            // The same ordinal mapping picks the text style: 0 gives REGULAR and 1 gives COMPACT.
            if (ordinal2 != 0) {
                if (ordinal2 != 1) {
                    Unreachable.noWhenBranch();
                    return null;
                }
                style = LocalTheme.COMPACT;
            } else {
                style = LocalTheme.REGULAR;
            }
            // The body lambda is keyed by a fixed integer and receives the computed offset and
            // density together with the stored fields.
            ModelDialogKt.container(sizedModifier, style, ModelDialogKt.composableLambda(-2119259689, new ToningIconBody(density, shape, variant, offset, this.labelStyle, this.modifier, this.colors, this.extent, action, iconSet), composer), composer,
                    3072, 4);
        } else {
            composer.X();
        }
        return KotlinUnit.INSTANCE;
    }
}
