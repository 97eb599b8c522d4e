package event

/**
 * Listeners for the home page's state: the model and other tabs' visibility and selected page,
 * and the small/big card switch (true: big to small).
 */
class HomeStateEvents private constructor() {
    private var onModelVisibilityListener: ((Boolean) -> Unit)? = null
    private var onModelPageSelectedListener: ((Int) -> Unit)? = null
    private var onOtherVisibilityListener: ((Boolean) -> Unit)? = null
    private var onOtherPageSelectedListener: ((Int) -> Unit)? = null
    private var onSizeChangeListener: ((Boolean) -> Unit)? = null

    fun setOnModelVisibilityListener(listener: (Boolean) -> Unit) {
        onModelVisibilityListener = listener
    }

    fun setOnModelPageSelectedListener(listener: (Int) -> Unit) {
        onModelPageSelectedListener = listener
    }

    fun setOnOtherVisibilityListener(listener: (Boolean) -> Unit) {
        onOtherVisibilityListener = listener
    }

    fun setOnOtherPageSelectedListener(listener: (Int) -> Unit) {
        onOtherPageSelectedListener = listener
    }

    fun setOnSizeChangeListener(listener: (Boolean) -> Unit) {
        onSizeChangeListener = listener
    }

    companion object {
        private val instance = HomeStateEvents()

        @JvmStatic
        fun getInstance() = instance
    }
}
