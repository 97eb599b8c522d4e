/*
 * Bundles the captured composition state that a send action needs. Invoking it with no arguments
 * runs ComposeUtils2.handleSendClick against the same message input, upload state, scope and five
 * mutable state holders every time.
 */
package unnamed;

public final class CaptureSessionAction implements Action2 {
    public final RenameEditorState $messageInput;
    public final ScrollConfig $modelUploadState;
    public final CoroutineScope2 $scope;
    public final MutableState2 $textAtCapture$delegate;
    public final MutableState2 $textHistory$delegate;
    public final MutableState2 $tokenUsageIfCached$delegate;
    public final MutableState2 $userMessages$delegate;
    public final MutableState2 $validationError$delegate;

    /**
     * The five state holders arrive in this order: text at capture, text history, user messages,
     * validation error, token usage. Swapping two of these same-typed arguments still compiles but
     * sends state to the wrong field.
     */
    public CaptureSessionAction(RenameEditorState renameEditorState, ScrollConfig scrollConfig, CoroutineScope2 coroutineScope2, MutableState2 mutableState2, MutableState2 mutableState22, MutableState2 mutableState23, MutableState2 mutableState24, MutableState2 mutableState25) {
        this.$messageInput = renameEditorState;
        this.$modelUploadState = scrollConfig;
        this.$scope = coroutineScope2;
        this.$textAtCapture$delegate = mutableState2;
        this.$textHistory$delegate = mutableState22;
        this.$userMessages$delegate = mutableState23;
        this.$validationError$delegate = mutableState24;
        this.$tokenUsageIfCached$delegate = mutableState25;
    }

    @Override
    public final Object invoke() {
        MutableState2 mutableState2 = this.$userMessages$delegate;
        MutableState2 mutableState22 = this.$tokenUsageIfCached$delegate;
        // Arguments follow the constructor's order, not the order the fields are declared in. Only
        // the unit value goes back to the caller.
        ComposeUtils2.handleSendClick(this.$messageInput, this.$modelUploadState, this.$scope, this.$textAtCapture$delegate, this.$textHistory$delegate, mutableState2, this.$validationError$delegate, mutableState22);
        return KotlinUnit.INSTANCE;
    }
}
