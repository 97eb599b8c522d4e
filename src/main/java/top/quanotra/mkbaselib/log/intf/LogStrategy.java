package top.quanotra.mkbaselib.log.intf;

/**
 * This is where you write formatted logs to disk or any other place.
 *
 * Single responsibility: You can persist a log.
 */
public interface LogStrategy {
    /**
     * Receives text that is already formatted and only persists it.
     */
    void log(int priority, String tag, String message);
}
