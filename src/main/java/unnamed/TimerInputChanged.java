/*
 * Media event carrying the new text of a timer input. Its equality, hash and string form depend
 * only on that text.
 */
package unnamed;

public final class TimerInputChanged implements MediaEvent {
    public final String input;

    public TimerInputChanged(String input) {
        this.input = input;
    }

    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TimerInputChanged)) return false;
        // Both equals and hashCode call methods on input directly, so it must not be null.
        return this.input.equals(((TimerInputChanged) o).input);
    }

    @Override public final int hashCode() {
        return this.input.hashCode();
    }

    @Override public final String toString() {
        return ComposerErrors.format("CustomTimerInputChanged(input=", this.input, ")");
    }
}
