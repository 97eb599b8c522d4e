/*
 * Holds a view's current display status, where each status carries a string tag taken from the
 * companion constants.
 */
package top.quanotra.mkbaselib.base

class ViewStatusConfig {
    /**
     * Starts at INIT until reassigned.
     */
    var status: Status = Status.INIT
    enum class Status(val mTag: String) {
        INIT(ViewStatusConfig.INIT), NORMAL(ViewStatusConfig.NORMAL), LOADING(ViewStatusConfig.LOADING), ERROR(ViewStatusConfig.ERROR), EMPTY(ViewStatusConfig.EMPTY);
        val tag by lazy {
            mTag
        }

        /**
         * There is no helper for INIT, so compare with Status.INIT directly.
         */
        fun isEmpty() = this == EMPTY
        fun isError() = this == ERROR
        fun isLoading() = this == LOADING
        fun isNormal() = this == NORMAL
    }

    companion object {
        const val INIT = "Init"
        const val NORMAL = "Normal"
        const val LOADING = "Loading"
        const val ERROR = "Error"
        const val EMPTY = "Empty"
    }
}
