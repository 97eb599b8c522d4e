/*
 * Configuration entry for maximum session length in minutes. It names a device cache key and a
 * remote config key, and passes 0 to the parent.
 */
package unnamed;

public final class SessionMaxDurationConfig extends CoroutineSupport {
  public static SessionMaxDurationConfig instance;

  @Override
  public String getDeviceCacheKey() {
    return "com.google.firebase.perf.SessionsMaxDurationMinutes";
  }

  @Override
  public String getRemoteConfigKey() {
    return "sessions_max_length_minutes";
  }

  public SessionMaxDurationConfig() {
    super(0);
  }
}
