/*
 * Holds one shared VerificationLogger, created at class load with a fixed tag.
 */
package unnamed;

public abstract class VerificationUtils {
    public static final VerificationLogger logger = new VerificationLogger("PhoneskyVerificationUtils", (byte) 8);
}
