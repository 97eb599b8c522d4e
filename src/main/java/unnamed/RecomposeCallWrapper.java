/*
 * Holds the arguments of one AppUtils.renderItemRow call so that it can be run again later. invoke
 * repeats the call with the stored values and the Composer passed in.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class RecomposeCallWrapper implements Function2 {
    public final int layoutId;
    public final PagerController modifier;
    public final List items;
    public final ArrayList itemList;
    public final float weight;
    public final ListState state;
    public final Action2 content;
    public final SuspendFunction1 overlay;
    public final ContentSlot style;
    public final int changedBits;

    public RecomposeCallWrapper(int layoutId, PagerController modifier, List items, ArrayList itemList, float weight, ListState state, Action2 content, SuspendFunction1 overlay, ContentSlot style, int changedBits) {
        this.layoutId = layoutId;
        this.modifier = modifier;
        this.items = items;
        this.itemList = itemList;
        this.weight = weight;
        this.state = state;
        this.content = content;
        this.overlay = overlay;
        this.style = style;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ((Integer)p2).getClass();
        // changedBits is ORed with 1 before updateChangedFlags, so bit 0 is always set on input;
        // for example, 6 becomes 7. The Integer second argument is cast and null-checked, but its
        // value is unused.
        AppUtils.renderItemRow(this.layoutId, this.modifier, this.items, this.itemList, this.weight, this.state, this.content, this.overlay, this.style, composer, ChangedFlags.updateChangedFlags(this.changedBits | 1));
        return KotlinUnit.INSTANCE;
    }
}
