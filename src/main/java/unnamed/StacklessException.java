package unnamed;

/**
 * Exception whose stack trace is always empty, since fillInStackTrace never captures frames.
 */
public final class StacklessException extends Exception {

   // Skips capturing the stack trace and leaves it empty.
   @Override
   public final synchronized Throwable fillInStackTrace() {
      setStackTrace(new StackTraceElement[0]);
      return this;
   }
}
