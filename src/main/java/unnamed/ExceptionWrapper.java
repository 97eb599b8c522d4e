/*
 * HttpStatusException subclass that only forwards a cause and an integer code.
 */
package unnamed;

public final class ExceptionWrapper extends HttpStatusException {
   public ExceptionWrapper(Exception cause, int code) {
      super(cause, code);
   }
}
