package top.quanotra.mkbaselib.log.intf;

/**
 * This is used to chose between multiple output for your logs.
 * When a log event occurs, the printer passes tag, message etc. to the Chooser method called isLoggable.
 * If you return true the log message is handled by this LogAdapter.
 * <p/>
 * Provide multiple LogAdapter if you want different behaviour for debug and release builds.
 */
public interface LogAdapter {
    /**
     * Checked first for each event; only a true result means this adapter should handle it.
     */
    boolean isLoggable(int priority, String tag);

    void log(int priority, String tag, String message);
}
