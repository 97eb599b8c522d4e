/*
 * Enumerates three monitoring SDK constants that carry no fields of their own.
 */
package unnamed;

public enum MonitoringSdk {
    CRASHLYTICS,
    PERFORMANCE,
    MATT_SAYS_HI;

    MonitoringSdk() {
    }
}
