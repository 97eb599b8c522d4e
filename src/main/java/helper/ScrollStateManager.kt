package helper

/**
 * Whether the home page's top bar shows, as the outer home list's scrolling leaves it.
 */
class ScrollStateManager private constructor() {
    var isTopBarShown = true
        private set

    fun setTopBarShown(shown: Boolean) {
        isTopBarShown = shown
    }

    companion object {
        private val instance = ScrollStateManager()

        @JvmStatic
        fun get() = instance
    }
}
