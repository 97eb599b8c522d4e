/*
 * No-argument action that captures an editor state, a scroll config, a coroutine scope and five
 * mutable states; when invoked it passes all of them to ComposeUtils2.handleSendClick and then
 * returns the unit value.
 */
package unnamed;

public final class ScrollToCallback implements Action2 {
    public final RenameEditorState $this_scrollTo;
    public final CoroutineScope2 $coroutineScope;
    public final MutableState2 $isRunning$delegate;
    public final MutableState2 $jobState$delegate;
    public final ScrollConfig $scrollConfig;
    public final MutableState2 $startState;
    public final MutableState2 $targetState;
    public final MutableState2 $velocityState;

    public ScrollToCallback(RenameEditorState renameEditorState, ScrollConfig scrollConfig, CoroutineScope2 coroutineScope, MutableState2 mutableState, MutableState2 mutableState2, MutableState2 mutableState3, MutableState2 mutableState4, MutableState2 mutableState5) {
        this.$this_scrollTo = renameEditorState;
        this.$scrollConfig = scrollConfig;
        this.$coroutineScope = coroutineScope;
        this.$targetState = mutableState;
        this.$startState = mutableState2;
        this.$velocityState = mutableState3;
        this.$jobState$delegate = mutableState4;
        this.$isRunning$delegate = mutableState5;
    }

    @Override
    public final Object invoke() {
        // Arguments keep the constructor's order, so reordering either the constructor or this
        // call changes which state handleSendClick receives in each position.
        ComposeUtils2.handleSendClick(this.$this_scrollTo, this.$scrollConfig, this.$coroutineScope, this.$targetState, this.$startState, this.$velocityState, this.$jobState$delegate, this.$isRunning$delegate);
        return KotlinUnit.INSTANCE;
    }
}
