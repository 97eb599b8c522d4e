/*
 * Holds one r0c entry built from the name measurement.service.storage_consent_support_version, the
 * mq3 read from f4b.c.a and the long 203600.
 */
package unnamed;

public final class n4b {
    public static final r0c a;

    static {
        mq3 flags = (mq3) f4b.c.a;
        a = new r0c("measurement.service.storage_consent_support_version", flags, 203600L);
    }
}
