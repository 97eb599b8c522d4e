package top.quanotra.mkbaselib.log.intf;

/**
 * Used strategy for formatting a log message.
 */
public interface FormatStrategy {
    /**
     * Called once per log event with its priority, tag and message text.
     */
    void log(int priority, String tag, String message);
}
