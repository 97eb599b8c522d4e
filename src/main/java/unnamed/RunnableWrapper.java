/*
 * Turns authentication callbacks into events dispatched to an AuthEventSink, with the opcode
 * choosing how the argument is read. Opcodes 2 and 3 pass a Google or Apple AuthResult to
 * AppUtils2.handleThirdPartyAuthResult, together with two new wrappers on the same target. Those
 * wrappers' opcodes, 0/1 or 4/5, turn a token string or a failure into the matching event. Every
 * path returns SetsaList.MarketSeasonNotificationOverride.
 */
package unnamed;

public final class RunnableWrapper implements OneArgFunction {
    /**
     * Any value other than 0 to 4 is handled like 5, as an Apple failure.
     */
    public final byte opcode;

    public final AuthEventSink target;

    public RunnableWrapper(AuthEventSink target, byte opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        Object event;
        byte code = opcode;
        if (code == 0) {
            String receiverAuthToken = (String) obj;
            // getClass() makes a null argument throw NullPointerException before any event is
            // built.
            receiverAuthToken.getClass();

            event = new EmailTokenReceived(receiverAuthToken);
        } else if (code == 1) {
            Throwable loginFailure = (Throwable) obj;
            loginFailure.getClass();

            event = new ThirdPartyAuthorizationFailed(AuthProvider.Google, loginFailure);
        } else if (code == 2) {
            AuthResult result = (AuthResult) obj;
            result.getClass();

            RunnableWrapper onToken = new RunnableWrapper(this.target, (byte) 0);
            RunnableWrapper onError = new RunnableWrapper(this.target, (byte) 1);
            AppUtils2.handleThirdPartyAuthResult(ProviderKind.Google, result, onToken, onError);
            return SetsaList.MarketSeasonNotificationOverride;
        } else if (code == 3) {
            AuthResult result = (AuthResult) obj;
            result.getClass();
            RunnableWrapper onToken = new RunnableWrapper(this.target, (byte) 4);
            RunnableWrapper onError = new RunnableWrapper(this.target, (byte) 5);
            AppUtils2.handleThirdPartyAuthResult(ProviderKind.Apple, result, onToken, onError);
            return SetsaList.MarketSeasonNotificationOverride;
        } else if (code == 4) {
            String response = (String) obj;
            response.getClass();

            event = new AppleTokenReceived(response);
        } else {
            Throwable recException = (Throwable) obj;
            recException.getClass();

            event = new ThirdPartyAuthorizationFailed(AuthProvider.Apple, recException);
        }

        this.target.dispatch(event);
        return SetsaList.MarketSeasonNotificationOverride;
    }
}
