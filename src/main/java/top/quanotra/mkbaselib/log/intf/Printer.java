package top.quanotra.mkbaselib.log.intf;

/**
 * Logger is a wrapper of {@link top.quanotra.mkbaselib.log.intf.LogAdapter}
 * It helps to print pretty logs
 * <p/>
 * Set tag name - tag from {@link #t(String)} will be added to each log
 */
public interface Printer {
    /**
     * Returns a Printer so the tag can be chained into the log call that follows.
     */
    Printer t(String tag);

    void d(String message, Object... args);

    /**
     * Object overload so non-string values can be logged at debug level.
     */
    void d(Object object);

    void e(String message, Object... args);

    /**
     * Same as the other e overload, plus a throwable passed along with the message.
     */
    void e(Throwable throwable, String message, Object... args);

    void w(String message, Object... args);

    void i(String message, Object... args);

    void v(String message, Object... args);

    void wtf(String message, Object... args);

    /**
     * Formats the json content and print it
     *
     * @param json the json content
     */
    void json(String json);

    /**
     * Formats the xml content and print it
     *
     * @param xml the xml content
     */
    void xml(String xml);

    /**
     * Logs the message with the given priority.
     *
     * @param priority one of Log.DEBUG, Log.WARN, Log.VERBOSE ...
     * @param tag An override of the global tag value or null if none
     */
    void log(int priority, String tag, String message, Throwable throwable);

    void clearLogAdapters();

    /**
     * Each added adapter decides through isLoggable which events it handles.
     */
    void addAdapter(LogAdapter adapter);
}
