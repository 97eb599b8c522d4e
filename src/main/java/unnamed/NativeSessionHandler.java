package unnamed;

/**
 * Holds the session-related information for crashes in native code.
 */
public interface NativeSessionHandler {

  /** Prepare a new native session and store session-related information. */
  void prepareNativeSession(
      String sessionId, String generator, long startedAtSeconds, NativeSessionRequest sessionData);

  boolean hasCrashDataForCurrentSession();

  /**
   * Asks about any session id, not only the current one.
   */
  boolean hasCrashDataForSession(String sessionId);

  SessionFileProvider getSessionFileProvider(String sessionId);
}
