/*
 * Describes where a log statement sits; the base getters return placeholder values that subclasses
 * may override, and toString combines whatever they return.
 */
package unnamed;

public abstract class LogSite implements ova {
    /**
     * One shared iva instance exposed as UNKNOWN.
     */
    public static final iva UNKNOWN = new iva();

    public String getClassName() {
        return "<unknown class>";
    }

    public String getMethodName() {
        return "<unknown method>";
    }

    /**
     * Returns the line number of the log statement, or 0 if not known.
     */
    public int getLineNumber() {
        return 0;
    }

    public String getFileName() {
        return null;
    }

    public String getFilePath() {
        return null;
    }

    @Override
    public final String toString() {
        StringBuilder logSiteString =
                new StringBuilder("LogSite{")
                        .append(" class=")
                        .append(getClassName())
                        .append(", method=")
                        .append(getMethodName())
                        .append(", line=")
                        .append(getLineNumber());
        // File name and path are appended only when non-null, so with the defaults the text is
        // LogSite{ class=<unknown class>, method=<unknown method>, line=0 }.
        if (getFileName() != null) {
            logSiteString.append(", file=").append(getFileName());
        }
        if (getFilePath() != null) {
            logSiteString.append(", filePath=").append(getFilePath());
        }

        return logSiteString.append(" }").toString();
    }
}
