/*
 * One callback class whose behavior depends on kind. Kinds 0 and 1 pass a Session on to whatever
 * callback is held in the shared AtomicReference. Any other kind stores a CallbackAdapter wrapping
 * the given ChainElem there. Instances built with the same reference work together through it, so
 * a Session that arrives before anything is stored is dropped.
 */
package unnamed;

import com.google.ar.core.Session;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionCallback implements UnaryCallback {
    public final byte kind;
    public final AtomicReference sessionRef;

    public SessionCallback(AtomicReference sessionRef, byte kind) {
        this.kind = kind;
        this.sessionRef = sessionRef;
    }

    @Override // unnamed.UnaryCallback
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Session theSession = (Session) obj;
                UnaryCallback callback = (UnaryCallback) this.sessionRef.get();
                // An empty reference means no callback has been registered yet, so the session is
                // ignored.
                if (callback != null) {
                    callback.invoke(theSession);
                }
                break;
            case 1:
                Session theSession2 = (Session) obj;
                UnaryCallback callback2 = (UnaryCallback) this.sessionRef.get();
                if (callback2 != null) {
                    callback2.invoke(theSession2);
                }
                break;
            default:
                // In this branch the argument must be a ChainElem, otherwise the cast throws
                // ClassCastException.
                ChainElem it = (ChainElem) obj;
                // only the first callback is kept
                if (this.sessionRef.get() == null) {
                    this.sessionRef.set(new CallbackAdapter(it, null));
                }
                break;
        }
        return KotlinUnit.INSTANCE;
    }
}
