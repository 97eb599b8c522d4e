/*
 * Lazily gives each thread its own Mac, created on that thread's first get() for the spec's
 * algorithm and initialized with the spec's key.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Creates a new {@link Mac} for every thread
 */
public final class HmacThreadLocal extends ThreadLocal {
    public final p4c spec;

    public HmacThreadLocal(p4c spec) {
        super();
        this.spec = spec;
    }

    @Override
    public final Object initialValue() {
        try {
            CrashlyticsHolder holder = CrashlyticsHolder.instance;
            p4c temp = this.spec;
            String alg = (String) temp.c;
            List list = Collections.EMPTY_LIST;
            Mac mac = (Mac) holder.getCipherFromProviders(alg);
            mac.init((SecretKeySpec) temp.d);
            return mac;
        } catch (GeneralSecurityException e) {
            ErrorMessages.report(e);
            return null;
        }
    }
}
