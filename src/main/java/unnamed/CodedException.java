/*
 * Exception carrying a byte errorCode that decides whether a stack trace is captured: code 9 skips
 * capture and every other code fills it in normally. Some constructors take the code directly, and
 * others fix it: 3 for the detail-message forms, 4 for the cause-only form and 7 for the
 * two-string form.
 */
package unnamed;

public class CodedException extends Exception {
    public final byte errorCode;

    // errorCode is set before super() so that fillInStackTrace sees it during construction.
    public CodedException(String detail, Throwable continuation, byte code) {
        this.errorCode = code;
        super(detail, continuation);
    }

    public CodedException(String detail, byte code) {
        this.errorCode = code;
        super(detail);
    }

    public CodedException(Throwable continuation) {
        this.errorCode = 4;
        super(continuation);
    }

    public CodedException(String detail, Throwable continuation) {
        this.errorCode = 3;
        ProtectionDomainCache.toMessage(detail, "Detail message must not be empty");
        super(detail, continuation);
    }

    public CodedException(byte code) {
        this.errorCode = code;
        super();
    }

    public CodedException(String detail, String message) {
        this.errorCode = 7;
        String text;
        // The detail argument is not used here. Only message becomes the exception text, and a
        // null message gives a null text.
        if(message != null) {
            text = message.toString();
        } else {
            text = null;
        }

        super(text);
    }

    public CodedException(String detail) {
        this.errorCode = 3;
        ProtectionDomainCache.toMessage(detail, "Detail message must not be empty");
        super(detail);
    }

    @Override
    public Throwable fillInStackTrace() {
        Throwable result;
        // For code 9, returning this without calling super leaves the stack trace empty.
        switch(this.errorCode) {
            case 9:
                result = this;
                break;
            default:
                result = super.fillInStackTrace();
        }

        return result;
    }
}
