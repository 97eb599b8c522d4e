/*
 * Finds the sun.misc.Unsafe instance by reflection, shaped as a PrivilegedExceptionAction so it
 * can run under AccessController.doPrivileged. The mode byte decides only what happens when no
 * field matches. The exception is mode 5, which returns mfb.w() without scanning.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeLookupAction implements PrivilegedExceptionAction {
    /**
     * Mode 0 throws when nothing is found, mode 5 delegates, and every other value returns null on
     * failure.
     */
    public final byte mode;

    public UnsafeLookupAction(byte mode) {
        this.mode = mode;
    }

    @Override
    public final Object run() throws IllegalAccessException {
        int i = 0;
        switch (mode) {
            // Scans every declared field of Unsafe, opens it with setAccessible, reads it with a
            // null receiver, and returns the first value that is an Unsafe instance. A null value
            // fails isInstance and is passed over.
            case 0: {
                Field[] declaredFields = Unsafe.class.getDeclaredFields();
                int length = declaredFields.length;
                while (i < length) {
                    Field field = declaredFields[i];
                    field.setAccessible(true);
                    // An IllegalAccessException from this read leaves run as declared, and
                    // doPrivileged hands such checked exceptions back wrapped in
                    // PrivilegedActionException.
                    Object value = field.get(null);
                    if (Unsafe.class.isInstance(value)) {
                        return (Unsafe) Unsafe.class.cast(value);
                    }
                    i++;
                }
                // Only mode 0 reports failure with NoSuchFieldError instead of null, so its
                // callers need no null check.
                throw new NoSuchFieldError("the Unsafe");
            }
            // The same scan written as a for loop. Modes 1 to 4 and the default branch are
            // identical and return null when no field holds an Unsafe.
            case 1: {
                Field[] declaredFields = Unsafe.class.getDeclaredFields();
                for (int index = 0; index < declaredFields.length; index++) {
                    Field field = declaredFields[index];
                    field.setAccessible(true);
                    Object value = field.get(null);
                    if (Unsafe.class.isInstance(value)) {
                        return (Unsafe) Unsafe.class.cast(value);
                    }
                }
                return null;
            }
            case 2: {
                Field[] declaredFields = Unsafe.class.getDeclaredFields();
                for (int index = 0; index < declaredFields.length; index++) {
                    Field field = declaredFields[index];
                    field.setAccessible(true);
                    Object value = field.get(null);
                    if (Unsafe.class.isInstance(value)) {
                        return (Unsafe) Unsafe.class.cast(value);
                    }
                }
                return null;
            }
            case 3: {
                Field[] declaredFields = Unsafe.class.getDeclaredFields();
                for (int index = 0; index < declaredFields.length; index++) {
                    Field field = declaredFields[index];
                    field.setAccessible(true);
                    Object value = field.get(null);
                    if (Unsafe.class.isInstance(value)) {
                        return (Unsafe) Unsafe.class.cast(value);
                    }
                }
                return null;
            }
            case 4: {
                Field[] declaredFields = Unsafe.class.getDeclaredFields();
                for (int index = 0; index < declaredFields.length; index++) {
                    Field field = declaredFields[index];
                    field.setAccessible(true);
                    Object value = field.get(null);
                    if (Unsafe.class.isInstance(value)) {
                        return (Unsafe) Unsafe.class.cast(value);
                    }
                }
                return null;
            }
            // Skips the scan entirely and returns whatever mfb.w() returns.
            case 5:
                return mfb.w();
            default: {
                Field[] declaredFields = Unsafe.class.getDeclaredFields();
                for (int index = 0; index < declaredFields.length; index++) {
                    Field field = declaredFields[index];
                    field.setAccessible(true);
                    Object value = field.get(null);
                    if (Unsafe.class.isInstance(value)) {
                        return (Unsafe) Unsafe.class.cast(value);
                    }
                }
                return null;
            }
        }
    }
}
