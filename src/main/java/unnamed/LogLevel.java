package unnamed;

/**
 * Verbosity levels of log messages.
 */
public enum LogLevel {
    /**
     * Levels are declared from most to least verbose, and reordering them changes each ordinal.
     */
    Verbose,
    Debug,
    Info,
    Warn,
    Error;

    LogLevel(){}
}
