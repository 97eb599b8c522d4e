/*
 * Abstract exception whose getMessage is final and returns the detail string, which is also passed
 * to the superclass with the cause.
 */
package unnamed;

public abstract class DetailedException extends BaseException {
    public final String detail;

    public DetailedException(String detail, Throwable cause) {
        super(detail, cause);
        this.detail = detail;
    }

    @Override
    public final String getMessage() {
        return detail;
    }
}
