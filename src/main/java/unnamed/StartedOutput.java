/*
 * Records one started camera output, identified by an order flag, frame number, timestamp, output
 * sequence and output number, and passes its result to a listener through emit. The completion
 * flag is the only state that changes after construction, and equals, hashCode and toString cover
 * the identifying fields and the listener but leave that flag out.
 */
package unnamed;

public final class StartedOutput {
    public final boolean isOutOfOrder;
    public final long cameraFrameNumber;
    public final long cameraTimestamp;
    public final long cameraOutputSequence;
    public final long cameraOutputNumber;
        public final ValueConsumer outputListener;
        public final CompletionFlag completed;

        public StartedOutput(boolean bl, long frameNumber, long timestamp, long outputSequence, long outputNumber, ValueConsumer outputListener) {
            this.isOutOfOrder = bl;
            this.cameraFrameNumber = frameNumber;
            this.cameraTimestamp = timestamp;
            this.cameraOutputSequence = outputSequence;
            this.cameraOutputNumber = outputNumber;
            this.outputListener = outputListener;
            // The flag starts unset, so the first emit is the one that delivers.
            this.completed = Assertions.createFlag(false);
        }

        /**
         * The first emit sets the completed flag and passes the output to the listener. When the
         * flag is already set, emit reports a failure naming this output and the given sequence and
         * drops the output.
         */
        public final void emit(final long outputSequence, final Object output) {
            // The outputSequence argument appears only in the failure message; the success path
            // ignores it and passes just the output to the listener.
            CompletionFlag completed = this.completed;
            if (!completed.compareAndSet(false, true)) {
                final StringBuilder sb = new StringBuilder();
                sb.append("Output ");
                sb.append(this.cameraOutputSequence);
                sb.append(" at ");
                sb.append(FrameNumberFormatter.format(this.cameraFrameNumber));
                sb.append(" for ");
                // The builder names this output's stored sequence and formatted frame number, and
                // ErrorReporter.format combines it with the given sequence and the suffix; the
                // output is not delivered.
                ErrorMessages.fail(ErrorReporter.format(outputSequence, " was completed multiple times!", sb));
                return;
            }
            this.outputListener.accept(output);
        }

        @Override
        public final boolean equals(final Object p0) {
            if (this == p0) {
                return true;
            }
            if (p0 instanceof StartedOutput) {
                final StartedOutput startedOutput = (StartedOutput)p0;
                // All five scalar fields and the listener must match, and the completion flag is
                // ignored, so a completed and an uncompleted output with the same fields are
                // equal.
                if (this.isOutOfOrder == startedOutput.isOutOfOrder) {
                    if (this.cameraFrameNumber == startedOutput.cameraFrameNumber) {
                        if (this.cameraTimestamp == startedOutput.cameraTimestamp) {
                            if (this.cameraOutputSequence == startedOutput.cameraOutputSequence) {
                                if (this.cameraOutputNumber == startedOutput.cameraOutputNumber) {
                                    if (this.outputListener.equals(startedOutput.outputListener)) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Mixes the same five fields with multiplier 31 and then adds the listener hash,
            // matching the fields that equals compares.
            return this.outputListener.hashCode() + ErrorLogBuilder.combineHash(ErrorLogBuilder.combineHash(ErrorLogBuilder.combineHash(ErrorLogBuilder.combineHash(Boolean.hashCode(this.isOutOfOrder) * 31, 31, this.cameraFrameNumber), 31, this.cameraTimestamp), 31, this.cameraOutputSequence), 31, this.cameraOutputNumber);
        }

        @Override
        public final String toString() {
            final boolean isOutOfOrder = this.isOutOfOrder;
            final long cameraFrameNumber = this.cameraFrameNumber;
            // The frame number is shown through FrameNumberFormatter and the timestamp is wrapped
            // as CameraTimestamp(value=...); the completion flag is left out.
            final Object format = FrameNumberFormatter.format(cameraFrameNumber);
            final StringBuilder sb = new StringBuilder();
            sb.append("CameraTimestamp(value=");
            sb.append(this.cameraTimestamp);
            sb.append(')');
            final StringBuilder sb2 = new StringBuilder("StartedOutput(isOutOfOrder=");
            sb2.append(isOutOfOrder);
            sb2.append(", cameraFrameNumber=");
            sb2.append(format);
            sb2.append(", cameraTimestamp=");
            sb2.append(sb.toString());
            sb2.append(", cameraOutputSequence=");
            sb2.append(this.cameraOutputSequence);
            sb2.append(", cameraOutputNumber=");
            sb2.append(this.cameraOutputNumber);
            sb2.append(", outputListener=");
            sb2.append(this.outputListener);
            sb2.append(')');
            return sb2.toString();
        }
    }
