/*
 * Runs one offset calculation when invoked. It passes source, position, the host's metrics and
 * extent to the host's offsetCalculator. The returned value is written into the given counter's
 * value field, so the caller reads it there after invoke, which itself returns Unit.
 */
package unnamed;

public final class ComputeOffsetTask implements Action2 {
    public final ByteCounter result;
    public final ComposeViewHost host;
    public final OffsetSource source;
    public final long position;
    public final long extent;

    public ComputeOffsetTask(ByteCounter byteCounter, ComposeViewHost composeViewHost, OffsetSource source, long position, long extent) {
        this.result = byteCounter;
        this.host = composeViewHost;
        this.source = source;
        this.position = position;
        this.extent = extent;
    }

    @Override
    public final Object invoke() {
        ComposeViewHost composeViewHost = this.host;
        this.result.value = composeViewHost.offsetCalculator.calculateOffset(this.source, this.position, composeViewHost.metrics, this.extent);
        return KotlinUnit.INSTANCE;
    }
}
