/*
 * Checked exception whose message is the given text, a space, then the input format's string form.
 * A default prefix is also provided.
 */
package unnamed;

public final class UnhandledInputFormatException extends Exception {
    public UnhandledInputFormatException(String str, InputFormat inputFormat) {
        super(new StringBuilder(str).append(" ").append(inputFormat).toString());
    }

    public UnhandledInputFormatException(InputFormat inputFormat) {
        this("Unhandled input format:", inputFormat);
    }
}
