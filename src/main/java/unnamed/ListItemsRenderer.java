/*
 * A two-argument UI callback whose behaviour is fixed by the constructor used. The three-argument
 * form sets mode 0 and hands the item list and click handler to InternalUtils.ExploreMediaPager.
 * The two-argument form sets mode 1 and builds a row node containing one ActionRow per ToolItem.
 * In that row, each row's click action is remembered in the composer and rebuilt only when the
 * handler or the item changes. Both paths return KotlinUnit.INSTANCE.
 */
package unnamed;

import java.util.List;

public final class ListItemsRenderer implements Function2 {
    /**
     * Set to 1 by the two-argument constructor and to 0 by the three-argument one, whose marker
     * argument is otherwise ignored.
     */
    public final byte mode;
    public final List items;
    public final SuspendFunction1 onClick;

    public ListItemsRenderer(List items, SuspendFunction1 onClick) {
        this.mode = 1;
        this.items = items;
        this.onClick = onClick;
    }

    public ListItemsRenderer(List items, SuspendFunction1 onClick, int marker) {
        this.mode = 0;
        this.items = items;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        KotlinUnit kotlinUnit;
        switch (this.mode) {
            // In mode 0 the second argument is only cast to Number, so a non-number fails with
            // ClassCastException. A fixed changedFlags(1) is passed on in its place.
            case 0:
                ((Number) second).intValue();
                InternalUtils.ExploreMediaPager(this.items, this.onClick, (Composer) first, ScanSheetKt.changedFlags(1));
                kotlinUnit = KotlinUnit.INSTANCE;
                break;
            default:
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                // The second test is false only when bit 1 is set and bit 0 is clear. For example,
                // intValue 2 gives 2 & 3 = 2, which yields false, while 3 or 0 yields true.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    RowMeasure rowPolicy = RowLayoutFactory.rowPolicy(IconKt.START, LocalTheme.START_ALIGNMENT, composer, 0);
                    // Long.hashCode folds the 64-bit key into an int as (int)(v ^ (v >>> 32)). For
                    // example, 0x1_0000_0001 folds to 1 ^ 1 = 0.
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalTimeZone currentTimeZone = composer.currentTimeZone();
                    ModifierChain withInsets = ToolbarKt.withInsets(composer, EmptyModifier.INSTANCE);
                    ScopeUtil.INSTANCE.getClass();
                    composer.startReusableNode();
                    // While inserting, a fresh node comes from NODE_FACTORY. Otherwise the
                    // existing node is reused, and the property updates that follow apply to that
                    // node.
                    if (composer.inserting) {
                        composer.createNode(ResponseSink.NODE_FACTORY);
                    } else {
                        composer.useNode();
                    }
                    UiHelpers2.updateValueIfChanged(LocalTheme.SET_MEASURE_POLICY, composer, rowPolicy);
                    UiHelpers2.updateValueIfChanged(LocalTheme.SET_LOCAL_MAP, composer, currentTimeZone);
                    Integer valueOf = Integer.valueOf(hashCode);
                    UiHelpers2.updateValueIfChanged(LocalTheme.SET_KEY_HASH, composer, valueOf);
                    UiHelpers2.setInitialState(composer);
                    UiHelpers2.updateValueIfChanged(LocalTheme.SET_MODIFIER, composer, withInsets);
                    // The group opened here wraps the whole loop. The endNode(false) after the
                    // loop closes it, and endNode(true) then closes the node opened by
                    // startReusableNode.
                    composer.startGroup(-1633119822);
                    for (ToolItem toolItem : (List<ToolItem>) this.items) {
                        String title = toolItem.title;
                        FontWeightSpec fontWeightSpec = FontWeightSpec.BOLD;
                        int iconRes = toolItem.iconRes;
                        boolean enabled = toolItem.enabled;
                        SuspendFunction1 callback = this.onClick;
                        // The non-short-circuit | makes both changed checks run on every pass,
                        // even when the first one already reports a change.
                        boolean changed = composer.changed(callback) | composer.changed(toolItem);
                        Object rememberedValue = composer.rememberedValue();
                        // A ComposeCallback is created on the first pass (EMPTY slot) or whenever
                        // the callback or item changed. Otherwise the stored action is reused.
                        if (changed || rememberedValue == ComposeEmpty.EMPTY) {
                            rememberedValue = new ComposeCallback(callback, toolItem, (byte) 10);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        AppUtil2.ActionRow(null, title, fontWeightSpec, null, iconRes, null, 0, false, enabled, false, (Action2) rememberedValue, composer, 384, 745);
                    }
                    composer.endNode(false);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                kotlinUnit = KotlinUnit.INSTANCE;
                break;
        }
        return kotlinUnit;
    }
}
