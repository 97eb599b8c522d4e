/*
 * Composable callback that draws a subscription card again with the arguments captured at
 * construction.
 */
package unnamed;

public final class ScreenContentInvoker implements Function2 {
    public final boolean $enabled;
    public final boolean $isExpanded;
    public final Modifier $modifier;
    public final boolean $showTitle;
    public final boolean $showTitle$1;
    public final int $$changed;
    public final Action2 $onClick;
    public final SubscriptionPlan2 $viewModel;

    /**
     * Flags are stored in argument order z, z2, z3, z4 as $showTitle, $showTitle$1, $enabled,
     * $isExpanded, and are passed to SubscriptionCard in that same order.
     */
    public ScreenContentInvoker(SubscriptionPlan2 subscriptionPlan2, boolean z, boolean z2, Action2 action2, boolean z3, Modifier modifier, boolean z4, int i) {
        this.$viewModel = subscriptionPlan2;
        this.$showTitle = z;
        this.$showTitle$1 = z2;
        this.$onClick = action2;
        this.$enabled = z3;
        this.$modifier = modifier;
        this.$isExpanded = z4;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets the lowest bit of the saved change mask before passing it through
        // updateChangedFlags.
        int updateChangedFlags = ScanSheetKt.updateChangedFlags(this.$$changed | 1);
        CardKt.SubscriptionCard(this.$viewModel, this.$showTitle, this.$showTitle$1, this.$onClick, this.$enabled, this.$modifier, this.$isExpanded, composer, updateChangedFlags);
        return KotlinUnit.INSTANCE;
    }
}
