/*
 * Requires implementers to expose a non-null String tag that can be read and replaced.
 */
package top.quanotra.mkbaselib.base.mvvm;

import androidx.annotation.NonNull;

public interface MKBaseRepository {

    @NonNull
    String getTAG();

    void setTAG(@NonNull String tag);
}
