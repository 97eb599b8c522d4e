/*
 * Time units counted in seconds, for cache and storage durations.
 */
package top.quanotra.mkbaselib.utils.constant;

import androidx.annotation.NonNull;

/*
 * 缓存/存储时间的单位
 */
public final class CacheConstants {
    public final static int SEC = 1;
    public final static int MIN = SEC * 60;
    public final static int HOUR = MIN * 60;
    /**
     * 1 × 60 × 60 × 24 gives 86400 seconds.
     */
    public final static int DAY = HOUR * 24;

    private CacheConstants() {
    }

    @NonNull
    public final static CacheConstants INSTANCE = new CacheConstants();
}
