/*
 * Value object telling whether notification permission was granted; two results are equal exactly
 * when their isGranted flags match, and the hash uses the same flag.
 */
package unnamed;

public final class NotificationPermissionResult implements PermissionResult
{
    public final boolean isGranted;
    
    public NotificationPermissionResult(final boolean isGranted) {
        this.isGranted = isGranted;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NotificationPermissionResult)) {
            return false;
        }
        final NotificationPermissionResult notificationPermissionResult = (NotificationPermissionResult)o;
        return this.isGranted == notificationPermissionResult.isGranted;
    }
    
    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.isGranted);
    }
    
    @Override
    public final String toString() {
        // Places the flag between the given prefix and the closing parenthesis.
        return CommonUtils.wrap("NotificationPermissionResult(isGranted=", ")", this.isGranted);
    }
}
