/*
 * HttpStatusException subtype carrying a cause and a status code, with an optional message passed
 * straight to the parent.
 */
package unnamed;

public final class ApiException2 extends HttpStatusException {

    public ApiException2(Exception exception, int code) {
        super(exception, code);
    }

    public ApiException2(String message, Exception exception, int code) {
        super(message, exception, code);
    }
}
