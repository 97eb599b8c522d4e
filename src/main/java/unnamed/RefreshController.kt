/*
 * Drives automatic refresh for a screen whose state lives in a ScreenViewModel reached through
 * stateStore. requestSync posts a request tagged with a new generation number;
 * clearPendingIfMatches drops that request and can then call launchJob, which marks the refresh
 * running and launches either the timed loop or a wait on the event source. syncLoop calls the
 * collector once per interval and passes each result to finishSync, which resets state on failure
 * or once attempts reach the limit. Every wait is followed by a check of isRunning, because
 * resetState, also used by cancelAndJoin, can clear it at any time.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RefreshController(
    val stateStore: CrashlyticsHolder,
    val source: RefreshEvents,
    val scope: RefreshContext,
    val onLoadingChanged: (Boolean) -> Unit,
    val onPendingChanged: (Boolean) -> Unit,
    val startCollector: suspend (RefreshOrigin) -> Boolean,
    val stopCollector: suspend (RefreshOrigin) -> Boolean,
    val onStateChanged: (ScreenState) -> Unit,
    val shouldRun: suspend () -> Boolean,
) {
    /**
     * The job from the latest launchJob; shouldSync refuses while it is active.
     */
    var syncJob: Job? = null

    /**
     * Incremented on each posted request and stored as its requestId, so clearPendingIfMatches can
     * recognise its own request.
     */
    var generation = 0L

    /**
     * Set on the first posted request and not cleared by this class, so later requests skip
     * posting an id and launch at once.
     */
    var running = false

    val clock: () -> Long = { System.currentTimeMillis() }
    val delayFn: suspend (Long) -> Unit = { delay(it) }

    fun shouldSync(): Boolean {
        val wf = stateStore.currentState()
        val mode = wf.mode
        val l = wf.autoRefresh
        // Requires auto mode, no refresh already running, no active or pending request, and no
        // block.
        if (mode == RefreshMode.Auto && !l.isRunning && wf.activeRequest == null && wf.pendingRequest == null && !wf.isBlocked) {
            // Whether the current trigger allows an automatic refresh, by trigger position.
            val allowed = when (wf.trigger.ordinal) {
                0 -> wf.isInitialRefreshAllowed()
                1 -> wf.isRefreshAllowed()
                2 -> false
                3 -> wf.isRefreshAllowed()
                4 -> false
                else -> throw NoWhenBranchMatchedException()
            }
            if (allowed) {
                val job = syncJob
                // A still-active job blocks a second one; a finished or cancelled job does not.
                if (job == null || !job.isActive) {
                    // At the attempt limit the current state is reported through onStateChanged
                    // and no refresh starts.
                    if (l.attempts >= l.maxAttempts) {
                        onStateChanged.invoke(wf)
                        return false
                    }
                    return true
                }
            }
        }
        return false
    }

    fun clearPendingIfMatches(
        reference: Long,
        restart: Boolean,
    ) {
        val a = stateStore
        val h = a.currentState().autoRefresh.requestId
        // Only the request carrying this exact id is cleared; for example, if the posted id is 3,
        // a call with 2 does nothing.
        if (h != null && h == reference) {
            (a.instance as ScreenViewModel).state.update {
                it.copy(autoRefresh = it.autoRefresh.copy(requestId = null))
            }
            if (restart) {
                launchJob()
            }
        }
    }

    fun finishSync(commit: Boolean) {
        val wf = stateStore.currentState()
        // A successful run under the limit lets the loop continue; for example attempts 2 of 3
        // returns here, attempts 3 of 3 resets and reports, and a failed run resets without
        // reporting.
        if (commit && wf.autoRefresh.attempts < wf.autoRefresh.maxAttempts) {
            return
        }
        resetState()
        if (commit) {
            onStateChanged.invoke(wf)
        }
    }

    fun requestSync() {
        val a = stateStore
        if (a.currentState().autoRefresh.requestId == null && shouldSync()) {
            if (running) {
                launchJob()
                return
            }
            running = true
            // Pre-increment, so the first posted request gets id 1.
            val l = ++generation
            (a.instance as ScreenViewModel).state.update {
                it.copy(autoRefresh = it.autoRefresh.copy(isEnabled = true, isScheduled = true, requestId = l))
            }
        }
    }

    suspend fun launchSync() {
        // buffer(0) keeps events unbuffered. Every event, including the one that ends the wait,
        // reports whether it is still Pending.
        val result = flow { emitAll(source.events) }
            .buffer(0)
            .onEach { onPendingChanged.invoke(it is SyncResult.Pending) }
            .first { it !is SyncResult.Pending }
        // Only Ready while still running enters the loop; any other settled result just ends the
        // job here.
        if (result == SyncResult.Ready && stateStore.currentState().autoRefresh.isRunning) {
            syncLoop()
        }
    }

    suspend fun syncLoop() {
        // With no enabled, unpaused timer, shouldRun decides whether to go on; false resets state.
        if (!(stateStore.currentState().timer.enabled && !stateStore.currentState().timer.paused)) {
            if (!shouldRun.invoke()) {
                resetState()
                return
            }
        }
        if (!stateStore.currentState().autoRefresh.isRunning) return
        (stateStore.instance as ScreenViewModel).state.update {
            it.copy(trigger = RefreshTrigger.Timer)
        }
        val interval = stateStore.currentState().timer.intervalMillis
        // The first collection waits a full interval.
        delayFn.invoke(interval)
        if (!stateStore.currentState().autoRefresh.isRunning) return
        var b = clock.invoke()
        var result = startCollector.invoke(RefreshOrigin.Auto)
        while (true) {
            finishSync(result)
            if (!stateStore.currentState().autoRefresh.isRunning) return
            // Time spent in the collector comes off the next wait: interval 60000 with a 15000 run
            // waits 45000, a run longer than the interval waits 0, and a clock that went backwards
            // counts as 0.
            var elapsed = clock.invoke() - b
            if (elapsed < 0L) elapsed = 0L
            val remaining = interval - elapsed
            delayFn.invoke(if (remaining < 0L) 0L else remaining)
            if (!stateStore.currentState().autoRefresh.isRunning) return
            b = clock.invoke()
            result = startCollector.invoke(RefreshOrigin.Auto)
        }
    }

    fun launchJob() {
        val a = stateStore
        val viewModel = a.instance as ScreenViewModel
        if (!shouldSync()) return
        // Read before launching so the branch matches the trigger at call time.
        val h = a.currentState().trigger
        viewModel.state.update {
            it.copy(autoRefresh = it.autoRefresh.copy(isEnabled = true, isScheduled = true, isRunning = true))
        }
        // Launched in viewModelScope, so the job also ends when that scope is cancelled.
        syncJob = viewModel.viewModelScope.launch {
            if (h == RefreshTrigger.Timer) {
                syncLoop()
            } else {
                launchSync()
            }
        }
    }

    suspend fun cancelAndJoin() {
        val job = syncJob
        // resetState cancels the job first, then join waits for it to finish unwinding.
        resetState()
        job?.join()
        // Clears the field only if no newer job replaced it during the join.
        if (syncJob === job) {
            syncJob = null
        }
    }

    fun resetState() {
        // Clears loading, cancels any job, then drops the request id and the running flag.
        onLoadingChanged.invoke(false)
        syncJob?.cancel(null)
        (stateStore.instance as ScreenViewModel).state.update {
            it.copy(autoRefresh = it.autoRefresh.copy(requestId = null, isRunning = false))
        }
    }
}
