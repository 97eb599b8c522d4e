/*
 * Holds a CrashlyticsHolder request and an ArCallbackAdapter reaction as public final fields, set
 * once and stored without null checks.
 */
package unnamed;

public final class CameraStatePair {
    public final CrashlyticsHolder request;
    public final ArCallbackAdapter reaction;

    public CameraStatePair(
        CrashlyticsHolder request,
        ArCallbackAdapter reaction
    ) {
        this.request = request;
        this.reaction = reaction;
    }
}
