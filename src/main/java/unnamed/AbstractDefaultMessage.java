/*
 * Abstract message base that passes version 0 to MessageBase and exposes the same value as
 * DEFAULT_VERSION.
 */
package unnamed;

public abstract class AbstractDefaultMessage extends MessageBase implements MessageInterface {
    public static final int DEFAULT_VERSION;

    protected AbstractDefaultMessage() {
        super(0);
    }

    static {
        DEFAULT_VERSION = 0;
    }
}
