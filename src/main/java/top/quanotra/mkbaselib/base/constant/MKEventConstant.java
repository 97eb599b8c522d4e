/*
 * Holds the string key for the default toast event; the private constructor leaves INSTANCE as the
 * only object.
 */
package top.quanotra.mkbaselib.base.constant;

import androidx.annotation.NonNull;

public final class MKEventConstant {

    public static final @NonNull MKEventConstant INSTANCE = new MKEventConstant();

    public static final @NonNull String MK_DEFAULT_EVENT_TOAST_EVENT = "MK_DEFAULT_EVENT_TOAST_EVENT";

    private MKEventConstant() {

    }
}
