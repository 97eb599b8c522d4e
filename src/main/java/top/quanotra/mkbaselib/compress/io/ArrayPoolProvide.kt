package top.quanotra.mkbaselib.compress.io

/**
 * The compressor's shared array pool; InputStreamAdapter clears it when a source closes.
 */
class ArrayPoolProvide private constructor() {
    private val arrays = HashMap<Class<*>, MutableList<Any>>()

    @Synchronized
    fun clearMemory() {
        arrays.clear()
    }

    companion object {
        val instance: ArrayPoolProvide by lazy { ArrayPoolProvide() }
    }
}
