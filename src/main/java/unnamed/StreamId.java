/*
 * Int-backed stream identifier, compared and hashed only by its value; toString goes through the
 * static formatStreamName, so callers with a raw int get the same text.
 */
package unnamed;

public final class StreamId {

    public final int value;

    public StreamId(int value) {
        this.value = value;
    }

    public static String formatStreamName(int i) {
        return ComposerErrors.prefixed(i, "Stream-");
    }

    @Override
    public final boolean equals(Object obj) {
        // A null or foreign object fails the instanceof test and yields false.
        boolean equal = (obj instanceof StreamId) && this.value == ((StreamId) obj).value;
        return equal;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return formatStreamName(this.value);
    }
}
