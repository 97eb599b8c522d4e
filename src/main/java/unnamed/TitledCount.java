package unnamed;

/**
 * Holds a label and a count, both fixed at construction.
 */
public final class TitledCount extends FailureBase {

    public final String label;
    public final int count;

    public TitledCount(final String label, final int count) {
        this.label = label;
        this.count = count;
    }
}
