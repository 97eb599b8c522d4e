package top.quanotra.mkbaselib.base.intf;

import zj.NonNull2;

/**
 * Every hook takes and returns non-null; stored values pass through as String only.
 */
public interface ISPSafeDataInjection {

    //key进行处理
    @NonNull2
    String saveKey(@NonNull2 String key);

    //value save
    @NonNull2
    String beforeSavedForValue(@NonNull2 Object value);

    //value read
    @NonNull2
    Object afterReadForValue(@NonNull2 String value);
}
