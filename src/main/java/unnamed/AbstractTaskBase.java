/*
 * Abstract base joining TaskBase and TaskContract; its constructor passes null to TaskBase.
 */
package unnamed;

public abstract class AbstractTaskBase extends TaskBase implements TaskContract {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    protected AbstractTaskBase() {
        super(null);
    }

}
