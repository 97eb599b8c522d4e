/*
 * Immutable snapshot of a scene-capture controller: four status flags plus an optional error
 * message. Copy builds a changed snapshot from an existing one, and equality, hashing and toString
 * cover all five fields, so two snapshots with the same values compare equal. Callers replace the
 * whole object instead of changing fields.
 */
package unnamed;

public final class SceneCaptureControllerState {
    public final boolean isArCoreSupported;
    public final boolean isAvailabilityCheckInProgress;
    public final boolean isSessionReady;
    public final boolean isTaking;
    /**
     * Null means no error; equals, hashCode and toString all accept null.
     */
    public final String errorMessage;

    /**
     * The message comes first here but last in copy, so positional arguments must be matched with
     * care.
     */
    public SceneCaptureControllerState(
            String errorMessage,
            boolean isArCoreSupported,
            boolean isAvailabilityCheckInProgress,
            boolean isSessionReady,
            boolean isTaking) {
        this.isArCoreSupported = isArCoreSupported;
        this.isAvailabilityCheckInProgress = isAvailabilityCheckInProgress;
        this.isSessionReady = isSessionReady;
        this.isTaking = isTaking;
        this.errorMessage = errorMessage;
    }

    /**
     * Each bit set in flags keeps the field from state and ignores the matching argument; a clear
     * bit takes the argument. Bits 1, 2, 4, 8 and 16 cover isArCoreSupported,
     * isAvailabilityCheckInProgress, isSessionReady, isTaking and errorMessage. For example, flags
     * 16 keeps the old message and takes the four booleans from the arguments, and flags 31
     * returns an equal copy of state.
     */
    public static SceneCaptureControllerState copy(
            SceneCaptureControllerState state,
            boolean isArCoreSupported,
            boolean isAvailabilityCheckInProgress,
            boolean isSessionReady,
            boolean isTaking,
            String errorMessage,
            int flags) {
        boolean ar = (flags & 1) != 0 ? state.isArCoreSupported : isArCoreSupported;
        boolean avail = (flags & 2) != 0 ? state.isAvailabilityCheckInProgress : isAvailabilityCheckInProgress;
        boolean ready = (flags & 4) != 0 ? state.isSessionReady : isSessionReady;
        boolean taking = (flags & 8) != 0 ? state.isTaking : isTaking;
        String msg = (flags & 16) != 0 ? state.errorMessage : errorMessage;
        // The message is moved back to the front to match the constructor's order.
        return new SceneCaptureControllerState(
                msg, ar, avail, ready, taking);
    }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SceneCaptureControllerState)) {
         return false;
      } else {
         SceneCaptureControllerState state = (SceneCaptureControllerState) other;
         if (this.isArCoreSupported != state.isArCoreSupported) {
            return false;
         } else if (this.isAvailabilityCheckInProgress != state.isAvailabilityCheckInProgress) {
            return false;
         } else if (this.isSessionReady != state.isSessionReady) {
            return false;
         } else if (this.isTaking != state.isTaking) {
            return false;
         } else {
            // Objects2.areEqual treats two null messages as equal.
            return Objects2.areEqual(this.errorMessage, state.errorMessage);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Starts from the isArCoreSupported hash times 31 and folds in the other three flags through
      // ComposerErrors.mixHash in field order; reordering these calls changes every hash value.
      int hash = ComposerErrors.mixHash(ComposerErrors.mixHash(ComposerErrors.mixHash(Boolean.hashCode(this.isArCoreSupported) * 31, 31, this.isAvailabilityCheckInProgress), 31, this.isSessionReady), 31, this.isTaking);
      String message = this.errorMessage;
      int messageHash;
      if (message == null) {
         // A null message contributes 0, so it hashes like an empty contribution.
         messageHash = 0;
      } else {
         messageHash = message.hashCode();
      }

      return hash + messageHash;
   }

   @Override
   public final String toString() {
      boolean arCoreSupported = this.isArCoreSupported;
      boolean availabilityCheckInProgress = this.isAvailabilityCheckInProgress;
      boolean sessionReady = this.isSessionReady;
      boolean taking = this.isTaking;
      String message = this.errorMessage;
      StringBuilder builder = new StringBuilder("SceneCaptureControllerState(isArCoreSupported=");
      builder.append(arCoreSupported);
      builder.append(", isAvailabilityCheckInProgress=");
      builder.append(availabilityCheckInProgress);
      builder.append(", isSessionReady=");
      // Relies on the helper to write sessionReady, the isTaking label and value and then the
      // errorMessage label, so the message appended next follows its label.
      BuilderHelper.appendBooleans(", isTaking=", ", errorMessage=", builder, sessionReady, taking);
      // A null message is printed as the text null.
      builder.append(message);
      builder.append(")");
      return builder.toString();
   }
}
