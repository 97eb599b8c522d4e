/*
 * Declares hooks to rewrite a key, encode a value to a String before saving, and decode it after
 * reading.
 */
package top.quanotra.mkbaselib.base.intf;

import androidx.annotation.NonNull;

public interface ISPSafeDataInjection {

    //key进行处理
    @NonNull
    String saveKey(@NonNull String key);

    //value save
    @NonNull
    String beforeSavedForValue(@NonNull Object value);

    //value read
    @NonNull
    Object afterReadForValue(@NonNull String value);
}
