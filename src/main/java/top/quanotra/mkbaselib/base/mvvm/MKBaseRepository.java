package top.quanotra.mkbaselib.base.mvvm;

import zj.NonNull2;

/**
 * Implementations keep a mutable, non-null tag readable and replaceable by callers.
 */
public interface MKBaseRepository {

    @NonNull2
    String getTAG();

    void setTAG(@NonNull2 String tag);
}
