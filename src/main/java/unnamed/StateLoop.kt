/*
 * Endlessly samples the scope in Initial mode and consumes every pointer of each sample.
 */
package unnamed

// 循环取样，并对每个指针调用 consume
suspend fun runStateLoop(source: SampleScope) {
    var current = source.sample(SampleMode.Initial)
    while (true) {
        current.pointers.forEach {
            it.consume()
        }
        current = source.sample(SampleMode.Initial)
    }
}
