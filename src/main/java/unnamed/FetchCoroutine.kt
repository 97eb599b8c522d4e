/*
 * A suspend lambda whose mode picks one of three actions. Mode 0 turns an ExploreCategory into a
 * level and sends a request through the holder's delegate. The other modes store the key, paired
 * with the count's decimal text, through a provider's backend. The first constructor always
 * selects mode 0, and the second passes its mode through unchanged.
 */
package unnamed

class FetchCoroutine private constructor(
    private val mode: Byte,
    private val count: Int,
    private val owner: Any,
    private val arg: Any
) : suspend () -> Any? {

    constructor(count: Int, category: ExploreCategory, holder: StateHolder3) : this(0, count, holder, category)

    constructor(owner: Any, key: String, count: Int, mode: Byte) : this(mode, count, owner, key)

    override suspend fun invoke(): Any? {
        val self = this
        when (self.mode.toInt()) {
            0 -> {
                // Ordinal 0 gives level 1 and ordinal 1 gives level 2. Any other category ends in
                // unreachable() and returns null.
                val level = when ((self.arg as ExploreCategory).ordinal) {
                    0 -> 1
                    1 -> 2
                    else -> {
                        BranchErrors.unreachable()
                        return null
                    }
                }
                return (self.owner as StateHolder3).source.delegate.request(14, self.count, level)
            }
            1 -> {
                // Mode 1 writes through Provider3. For example, key "k" with count 5 puts the pair
                // ("k", "5").
                return (self.owner as Provider3).store.backend.put(StringPair(self.arg as String, self.count.toString()))
            }
            else -> {
                // Every mode other than 0 and 1 writes the same kind of pair through
                // SecondaryProvider.
                return (self.owner as SecondaryProvider).store.backend.put(StringPair(self.arg as String, self.count.toString()))
            }
        }
    }
}
