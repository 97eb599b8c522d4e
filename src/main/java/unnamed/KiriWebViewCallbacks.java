/*
 * Holds nine callback objects as a value with field-wise equals, hashCode and toString. The
 * six-argument constructor fills gaps through the nine-argument one. Four callbacks always get a
 * default there, and five take either the caller's value or a default chosen by a mask bit. The
 * nine-argument constructor rejects null for five of the callbacks.
 */
package unnamed;

public final class KiriWebViewCallbacks {
    public final Action2 onCloseRequest;
    public final SuspendFunction1 onTitleChanged;
    public final SuspendFunction1 onPageStarted;
    public final SuspendFunction1 onPageFinished;
    public final SuspendFunction1 onWebError;
    public final SuspendFunction1 onExternalNavigationRequest;
    public final SuspendFunction1 onShouldInterceptRequest;
    public final SuspendFunction1 onDownloadStart;
    public final SuspendFunction1 onLegacyBridgeMessage;

    /**
     * Mask bits 1, 4, 8, 64 and 256 replace onCloseRequest, onPageStarted, onPageFinished,
     * onShouldInterceptRequest and onLegacyBridgeMessage with defaults. Bits 2, 16, 32 and 128 are
     * never read. Example: mask 5 replaces onCloseRequest and onPageStarted and keeps the other
     * three arguments.
     */
    public KiriWebViewCallbacks(Action2 onCloseRequest, SuspendFunction1 onPageStarted,
                                SuspendFunction1 onPageFinished, SuspendFunction1 onShouldInterceptRequest,
                                SuspendFunction1 onLegacyBridgeMessage, int mask) {
        // Each default is a CaseDispatchFunction with its own byte from 6 to 13, except
        // onCloseRequest, which gets a ShapeTag.
        this(
                (mask & 1) != 0 ? new ShapeTag((byte) 6) : onCloseRequest,
                new CaseDispatchFunction((byte) 6),
                (mask & 4) != 0 ? new CaseDispatchFunction((byte) 7) : onPageStarted,
                (mask & 8) != 0 ? new CaseDispatchFunction((byte) 8) : onPageFinished,
                new CaseDispatchFunction((byte) 9),
                new CaseDispatchFunction((byte) 10),
                (mask & 64) != 0 ? new CaseDispatchFunction((byte) 11) : onShouldInterceptRequest,
                new CaseDispatchFunction((byte) 12),
                (mask & 256) != 0 ? new CaseDispatchFunction((byte) 13) : onLegacyBridgeMessage
        );
    }

    public KiriWebViewCallbacks(Action2 onCloseRequest, SuspendFunction1 onTitleChanged, SuspendFunction1 onPageStarted,
                                SuspendFunction1 onPageFinished, SuspendFunction1 onWebError,
                                SuspendFunction1 onExternalNavigationRequest, SuspendFunction1 onShouldInterceptRequest,
                                SuspendFunction1 onDownloadStart, SuspendFunction1 onLegacyBridgeMessage) {
        // getClass on a null argument throws NullPointerException, so these five callbacks must be
        // non-null; the other four are stored unchecked.
        onCloseRequest.getClass();
        onPageStarted.getClass();
        onPageFinished.getClass();
        onShouldInterceptRequest.getClass();
        onLegacyBridgeMessage.getClass();

        this.onCloseRequest = onCloseRequest;
        this.onTitleChanged = onTitleChanged;
        this.onPageStarted = onPageStarted;
        this.onPageFinished = onPageFinished;
        this.onWebError = onWebError;
        this.onExternalNavigationRequest = onExternalNavigationRequest;
        this.onShouldInterceptRequest = onShouldInterceptRequest;
        this.onDownloadStart = onDownloadStart;
        this.onLegacyBridgeMessage = onLegacyBridgeMessage;
    }

    /**
     * Compares all nine callbacks in declaration order with Objects2.areEqual, returning false at
     * the first difference.
     */
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof KiriWebViewCallbacks)) return false;

        KiriWebViewCallbacks that = (KiriWebViewCallbacks) other;

        if (!Objects2.areEqual(this.onCloseRequest, that.onCloseRequest)) return false;
        if (!Objects2.areEqual(this.onTitleChanged, that.onTitleChanged)) return false;
        if (!Objects2.areEqual(this.onPageStarted, that.onPageStarted)) return false;
        if (!Objects2.areEqual(this.onPageFinished, that.onPageFinished)) return false;
        if (!Objects2.areEqual(this.onWebError, that.onWebError)) return false;
        if (!Objects2.areEqual(this.onExternalNavigationRequest, that.onExternalNavigationRequest)) return false;
        if (!Objects2.areEqual(this.onShouldInterceptRequest, that.onShouldInterceptRequest)) return false;
        if (!Objects2.areEqual(this.onDownloadStart, that.onDownloadStart)) return false;
        if (!Objects2.areEqual(this.onLegacyBridgeMessage, that.onLegacyBridgeMessage)) return false;

        return true;
    }

    public final int hashCode() {
        // Folds the nine hashes in declaration order with multiplier 31. It calls hashCode on
        // every field, so all nine must be non-null, including the four the constructor does not
        // check.
        int result = this.onCloseRequest.hashCode();
        result = result * 31 + this.onTitleChanged.hashCode();
        result = result * 31 + this.onPageStarted.hashCode();
        result = result * 31 + this.onPageFinished.hashCode();
        result = result * 31 + this.onWebError.hashCode();
        result = result * 31 + this.onExternalNavigationRequest.hashCode();
        result = result * 31 + this.onShouldInterceptRequest.hashCode();
        result = result * 31 + this.onDownloadStart.hashCode();
        result = result * 31 + this.onLegacyBridgeMessage.hashCode();
        return result;
    }

    /**
     * Names every field in declaration order.
     */
    public final String toString() {
        return "KiriWebViewCallbacks(onCloseRequest=" + this.onCloseRequest +
                ", onTitleChanged=" + this.onTitleChanged +
                ", onPageStarted=" + this.onPageStarted +
                ", onPageFinished=" + this.onPageFinished +
                ", onWebError=" + this.onWebError +
                ", onExternalNavigationRequest=" + this.onExternalNavigationRequest +
                ", onShouldInterceptRequest=" + this.onShouldInterceptRequest +
                ", onDownloadStart=" + this.onDownloadStart +
                ", onLegacyBridgeMessage=" + this.onLegacyBridgeMessage + ")";
    }
}
