/*
 * Loops forever, reading each event from source with q77.Main. Events whose first element has i
 * equal to 2 are dispatched: type 4 launches zl0 on coroutineScope, and type 5 calls sink.a().
 */
package unnamed

class MainDispatchCollector(
    val coroutineScope: t02,
    val sink: at9
) {
    suspend fun run(source: if9) {
        val pass = q77.Main
        while (true) {
            val event = source.b(pass) as p77
            if ((event.a[0] as w77).i == 2) {
                val eventType = event.f
                if (eventType == 4) {
                    w84.L(coroutineScope, null, null, zl0(sink, null, 2), 3)
                } else if (eventType == 5) {
                    sink.a()
                }
            }
        }
    }
}
