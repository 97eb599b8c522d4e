/*
 * Runs one of two composable bodies behind a single four-argument invoke, chosen by kind: kind 0
 * renders one list entry as a model card, and any other kind shows a dialog and a bottom bar for a
 * selectable item. The three captured objects are cast differently for each kind. The invoke
 * arguments are the scope, the item index or option, the Composer and an int of change flags. Each
 * branch first folds its own change check into those flags, then either composes or skips the
 * group. Callbacks are cached in the composer's remembered values so they are rebuilt only when
 * their inputs change.
 */
package unnamed;

import java.util.List;

public final class ComposableLambda2 implements ComposeFunction {
    /**
     * Value 0 takes the list-item branch, and every other value falls to the default branch.
     */
    public final byte kind;
    /**
     * For kind 0 these three fields hold the item list, scroller and handler, and otherwise the
     * selector, dialog state and selected-item state.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ComposableLambda2(Object obj, Object obj2, Object obj3, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object scope, Object obj2, Object obj3, Object obj4) {
        byte b = this.kind;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        // Bit written into the 0x30 group when the argument is unchanged, while 32 marks it
        // changed.
        int i = 16;
        // Sentinel held by a slot before anything was remembered, so finding it forces the value
        // to be built.
        EmptyValue empty = RememberSentinel.EMPTY;
        Object obj5 = this.third;
        Object obj6 = this.second;
        Object obj7 = this.first;
        boolean z = true;
        boolean z1 = false;
        // kind selects which composable body this lambda runs
        switch (b) {
            case 0:
                {
                    List items = (List) obj7;
                    Scroller scroller = (Scroller) obj6;
                    ItemHandler handler = (ItemHandler) obj5;
                    ItemScope itemScope = (ItemScope) scope;
                    int index = (Integer) obj2;
                    Composer composer = (Composer) obj3;
                    int intValue = (Integer) obj4;
                    // getClass() only throws NullPointerException on a null scope here, and its
                    // result is unused.
                    itemScope.getClass();
                    // update the changed flags for the index argument
                    if ((intValue & 0x30) == 0) {
                        intValue |= composer.changed(index) ? 32 : i;
                    }
                    // The second argument is false only when bits 0x80 and 0x10 are set and bit
                    // 0x01 is clear, so flags 0x90 give false while 0x20 alone gives true; when
                    // the call returns false the group is skipped.
                    if (composer.U(intValue & 1, (intValue & 0x91) != 144)) {
                        ModelItem item = (ModelItem) items.get(index);
                        // z starts true and stays true only when this index is the first visible
                        // one, and it reaches ModelCard as its second argument.
                        if (scroller.getFirstVisibleItemIndex() != index) {
                            z = false;
                        }
                        // Using | rather than || makes both change checks run on every pass.
                        boolean invalid = composer.changed(handler) | composer.changedInstance(item);
                        Object remembered = composer.rememberedValue();
                        // The callback is rebuilt when the handler or the item instance changed or
                        // the slot is still empty, and otherwise the cached one is reused.
                        if (invalid || remembered == empty) {
                            remembered = new ExploreCallback(handler, item, (byte) 0);
                            composer.updateRememberedValue(remembered);
                        }
                        InternalUtils.ModelCard(item, z, (Action2) remembered, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return kotlinUnit;
                }
            default:
                {
                    ItemSelector selector = (ItemSelector) obj7;
                    StateValue dialogState = (MutableState2) obj6;
                    StateValue selectedState = (MutableState2) obj5;
                    ContentScope contentScope = (ContentScope) scope;
                    Option option = (Option) obj2;
                    Composer composer = (Composer) obj3;
                    int intValue = (Integer) obj4;
                    contentScope.getClass();
                    option.getClass();
                    // update the changed flags for the option argument
                    if ((intValue & 0x30) == 0) {
                        // Bit 0x40 selects instance comparison over changed(); for example,
                        // incoming flags 0 with a changed option yield 32.
                        intValue |= ((intValue & 0x40) == 0 ? composer.changed(option) : composer.changedInstance(option)) ? 32 : i;
                    }
                    if (composer.U(intValue & 1, (intValue & 0x91) != 144)) {
                        // The dialog is visible whenever the option's alpha is above zero.
                        Boolean visible = option.alpha > 0.0F;
                        DialogModel value = (DialogModel) dialogState.getValue();
                        // True when the caller's flags already mark the option changed (bits 0x70
                        // equal exactly 32), or when bit 0x40 is set and changedInstance reports a
                        // new instance; z1 is false, so every other case gives false.
                        boolean optionChanged = (intValue & 0x70) == 32 || (intValue & 0x40) != 0 && composer.changedInstance(option) ? true : z1;
                        boolean invalid = composer.changed(dialogState) | optionChanged | composer.changedInstance(selector);
                        Object remembered = composer.rememberedValue();
                        if (invalid || remembered == empty) {
                            // Built anew only when the dialog state, the option or the selector
                            // changed, or when nothing is cached yet.
                            SuspendBlock suspendBlock = new SuspendBlock(option, selector, dialogState, null, (byte) 20);
                            composer.updateRememberedValue(suspendBlock);
                            remembered = suspendBlock;
                        }
                        ModelDialogKt.showDialog(visible, value, (SuspendAction) remembered, composer);
                        // The selected-item state is read once per field, five reads in all.
                        String title = ((SelectedItemState) selectedState.getValue()).title;
                        String subtitle = ((SelectedItemState) selectedState.getValue()).subtitle;
                        boolean available = ((SelectedItemState) selectedState.getValue()).isAvailable;
                        boolean selected = ((SelectedItemState) selectedState.getValue()).isSelected;
                        boolean loading = ((SelectedItemState) selectedState.getValue()).isLoading;
                        // The four blocks below each cache one ItemSelectorCallback that differs
                        // only by its byte, and each is rebuilt only when the selector instance
                        // changes.
                        boolean selectorChanged = composer.changedInstance(selector);
                        Object remembered1 = composer.rememberedValue();
                        if (selectorChanged || remembered1 == empty) {
                            remembered1 = new ItemSelectorCallback(selector, (byte) 4);
                            composer.updateRememberedValue(remembered1);
                        }
                        Action2 callback = (Action2) remembered1;
                        boolean selectorChanged1 = composer.changedInstance(selector);
                        Object remembered2 = composer.rememberedValue();
                        if (selectorChanged1 || remembered2 == empty) {
                            remembered2 = new ItemSelectorCallback(selector, (byte) 5);
                            composer.updateRememberedValue(remembered2);
                        }
                        Action2 callback1 = (Action2) remembered2;
                        boolean selectorChanged2 = composer.changedInstance(selector);
                        Object remembered3 = composer.rememberedValue();
                        if (selectorChanged2 || remembered3 == empty) {
                            remembered3 = new ItemSelectorCallback(selector, (byte) 6);
                            composer.updateRememberedValue(remembered3);
                        }
                        Action2 callback2 = (Action2) remembered3;
                        boolean selectorChanged3 = composer.changedInstance(selector);
                        Object remembered4 = composer.rememberedValue();
                        if (selectorChanged3 || remembered4 == empty) {
                            remembered4 = new ItemSelectorCallback(selector, (byte) 1);
                            composer.updateRememberedValue(remembered4);
                        }
                        // The callbacks go in the order they were built, with bytes 4, 5, 6 then
                        // 1, followed by null and flags 0.
                        SubscriptionBottomBarKt.BlackFridayBottomBar(title, subtitle, available, selected, loading, callback, callback1, callback2, (Action2) remembered4, null, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return kotlinUnit;
                }
        }
    }
}
