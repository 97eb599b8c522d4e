package top.quanotra.mkbaselib.base.constant;

import zj.NonNull2;

public final class MKEventConstant {

    public static final @NonNull2 MKEventConstant INSTANCE = new MKEventConstant();

    /**
     * The value equals the field name; renaming the field alone leaves the key unchanged.
     */
    public static final @NonNull2 String MK_DEFAULT_EVENT_TOAST_EVENT = "MK_DEFAULT_EVENT_TOAST_EVENT";

    private MKEventConstant() {

    }
}
