/*
 * Keeps the set of user IDs already marked as shown, both in memory and in a data store built from
 * the context. shownUserIds combines the store's data with the in-memory userIds flow and drops
 * repeated emissions. markUserShown updates memory first, then persists the change on the default
 * dispatcher.
 */
package unnamed

import android.content.Context

class LocaleStorage(context: Context) {
    @JvmField
    val dataStore = AppUtils2.createDataStore(null, UserIdTracker2(context, (7).toByte()), 7)

    @JvmField
    val userIds = AppUtils.stateFlow(EmptySetHolder.INSTANCE)

    companion object {
        @JvmField
        val SHOWN_USER_IDS_KEY = PreferenceKey<Set<Long>>("shown_user_ids")
    }

    @JvmField
    val shownUserIds = FlowCollector2.distinctUntilChanged(
        PairFlow(
            dataStore.store.getData(),
            userIds,
            PrefsSet(3, null, (0).toByte())
        )
    ).let { flow ->
        Flow3(flow, PairFlow2(3, null, (2).toByte()), (1).toByte())
    }

    /**
     * Does nothing and returns Unit when userId is zero or negative, or already in userIds. So a
     * second call with 42 after the first has added it does nothing.
     */
    fun markUserShown(userId: Long, ez: Continuation3?): Any? {
        val x: MarkUserShownContinuation
        // Reuse the continuation when it is resuming this call (high bit set on its label).
        if (ez is MarkUserShownContinuation && (ez.label and Int.MIN_VALUE) != 0) {
            ez.label -= Int.MIN_VALUE
            x = ez
        } else {
            x = MarkUserShownContinuation(this, ez)
        }
        val a = x.result
        val c = x.label
        val a1 = KotlinUnit.INSTANCE
        if (c != 0) {
            if (c == 1) {
                ResultUtils.throwOnFailure(a)
                return a1
            }
            Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        ResultUtils.throwOnFailure(a)
        if (userId > 0L) {
            val b = userIds
            if (!(b.value as Set<*>).contains(userId)) {
                var value: Any?
                do {
                    value = b.value
                } while (!b.compareAndSet(value, SetUtils.plus(value as Set<*>, userId)))
                val b1 = DefaultDispatcher.INSTANCE
                val kp1 = SuspendBlock(this, userId, null, (6).toByte())
                // Label 1 is stored before withContext, so a resumed call takes the c == 1 path
                // and returns Unit.
                x.label = 1
                val o = MapUtils.withContext(b1, kp1, x)
                val u = CoroutineSingletons.COROUTINE_SUSPENDED
                if (o === u) {
                    return u
                }
            }
        }
        return a1
    }
}
