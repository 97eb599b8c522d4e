package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference

/**
 * Acts as a t02 whose h() comes from the wrapped scope. collectLatest passes the source, a start
 * callback and the shared pendingJob reference to kj0.C.
 */
class ViewScopedCollector(
    val view: View,
    val owner: ak9,
    val scope: t02
) : t02 {

    val pendingJob = AtomicReference<Any?>(null)

    suspend fun collectLatest(source: ao4) {
        val sessionFactory = a1(source, this, 8)
        val onSessionStart = f6(this, null, 3)
        kj0.C(z60(sessionFactory, pendingJob, onSessionStart, null, 19))
    }

    override fun h(): k02 {
        return scope.h()
    }
}
