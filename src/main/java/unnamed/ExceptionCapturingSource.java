/*
 * Forwards reads to a wrapped source and records the exception a read throws before rethrowing it,
 * so it can be inspected afterwards. Kind 0 keeps any Exception in its own source field; kind 1
 * stores only IOExceptions in the given holder's lastError.
 */
package unnamed;

import java.io.IOException;

public final class ExceptionCapturingSource extends ForwardingSource {
    public final byte kind;
    public Object source;

    public ExceptionCapturingSource(Source source) {
        super(source);
        // For kind 0, source stays null until a read fails.
        this.kind = (byte) 0;
    }

    public ExceptionCapturingSource(ExceptionHolder exceptionHolder, BufferedSource bufferedSource) {
        super(bufferedSource);
        this.kind = (byte) 1;
        this.source = exceptionHolder;
    }

    @Override
    public final long read(Buffer2 buffer, long j) throws IOException {
        switch (this.kind) {
            case 0:
                try {
                    return super.read(buffer, j);
                } catch (Exception e) {
                    // Each failure overwrites the one recorded before, so only the latest is kept.
                    this.source = e;
                    throw e;
                }
            default:
                try {
                    return super.read(buffer, j);
                } catch (IOException e2) {
                    ((ExceptionHolder) this.source).lastError = e2;
                    throw e2;
                }
        }
    }
}
