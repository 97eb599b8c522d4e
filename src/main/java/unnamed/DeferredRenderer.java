/*
 * Deferred composable call that renders either a list (type 0) or a section (type 1) from
 * arguments captured at construction; the constructor used fixes the type. The slot and
 * placeholder fields are typed Object so each variant can keep its own argument types there.
 * invoke casts them back and passes them, with the composer it receives, to
 * ListRenderer.renderList or SectionRenderer.renderSection.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DeferredRenderer implements Function2 {
    public final byte type;
    public final List items;
    public final int index;
    public final Object slot;
    public final boolean ascending;
    public final boolean reversed;
    public final SuspendFunction1 arrangement;
    public final Action2 contentProvider;
    public final Object placeholder;
    public final boolean isVisible;

    /**
     * List variant: slot and placeholder hold Action2 providers. The flags argument is accepted
     * but not stored.
     */
    public DeferredRenderer(ArrayList items, int index, boolean ascending, boolean reversed, SuspendFunction1 arrangement, Action2 contentProvider, Action2 slot, Action2 placeholder, boolean isVisible, int flags) {
        this.type = 0;
        this.items = items;
        this.index = index;
        this.ascending = ascending;
        this.reversed = reversed;
        this.arrangement = arrangement;
        this.contentProvider = contentProvider;
        this.slot = slot;
        this.placeholder = placeholder;
        this.isVisible = isVisible;
    }

    /**
     * Section variant: slot holds the subscription plan and placeholder holds the modifier.
     */
    public DeferredRenderer(List items, int index, SubscriptionPlan2 slot, boolean ascending, boolean reversed, SuspendFunction1 arrangement, Action2 contentProvider, Modifier2 placeholder, boolean isVisible, int flags) {
        this.type = 1;
        this.items = items;
        this.index = index;
        this.slot = slot;
        this.ascending = ascending;
        this.reversed = reversed;
        this.arrangement = arrangement;
        this.contentProvider = contentProvider;
        this.placeholder = placeholder;
        this.isVisible = isVisible;
    }

    @Override public final Object invoke(Object object, Object object2) {
        byte b = this.type;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        Object placeholder = this.placeholder;
        Object slot = this.slot;
        switch (b) {
            case 0: {
                ArrayList items = (ArrayList) this.items;
                Action2 slotProvider = (Action2) slot;
                Action2 placeholderProvider = (Action2) placeholder;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                // The renderer is given the result of computeChangedFlags(1), not the incoming
                // integer.
                int changed = ScanSheetKt.computeChangedFlags(1);
                ListRenderer.renderList(items, index, this.ascending, reversed, arrangement, contentProvider, slotProvider, placeholderProvider, isVisible, composer, changed);
                return unit;
            }
            // Any type other than 0 lands here. The casts hold only for objects built by the
            // second constructor.
            default: {
                SubscriptionPlan2 plan = (SubscriptionPlan2) slot;
                Modifier2 modifier = (Modifier2) placeholder;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                int changed = ScanSheetKt.computeChangedFlags(1);
                SectionRenderer.renderSection(this.items, index, plan, this.ascending, reversed, arrangement, contentProvider, modifier, isVisible, composer, changed);
                return unit;
            }
        }
    }
}
