package top.quanotra.mkbaselib.utils.constant

/**
 * <pre>
 * desc   : utils about cache
</pre> *
 */
interface CacheConstants {

    /**
     * Values are in seconds: DAY = 60 * 60 * 24 = 86400.
     */
    companion object {
        const val SEC = 1
        const val MIN = SEC * 60
        const val HOUR = MIN * 60
        const val DAY = HOUR * 24
    }
}
