/*
 * Holds one state value in a MutableStateFlow and sends one-off values through a SharedFlow that
 * has no replay and no buffer. dispatch may log the intent, using describe to redact
 * sensitive-looking text, and then always passes it to reduce. reduce casts each intent to
 * StoreIntent and the state to StoreState, and changes only the isStopped, isLoading and
 * hasPending flags through update. StartEvent does not change state. Instead it goes through
 * dispatchAsync, which emits StartedEffect on the events flow under the mutex.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

public abstract class BaseStateStore(initialState: Any, public val tag: String) : ViewModel() {
    public val stateFlow: MutableStateFlow<Any> = MutableStateFlow(initialState)
    public val state: StateFlow<Any> = this.stateFlow.asStateFlow()
    /**
     * With zero replay and zero extra buffer, emit suspends until every current subscriber has
     * taken the value, and a value emitted with no subscribers is lost.
     */
    public val events: MutableSharedFlow<Any> = MutableSharedFlow(0, 0)
    public val eventSender: SharedFlow<Any> = this.events.asSharedFlow()
    /**
     * Serializes emitLocked, so only one emit is in progress at a time.
     */
    public val mutex = Mutex()

    public fun dispatch(intent: Any) {
        if (shouldLog(intent)) {
            // describe calls toString on arbitrary values, which can throw, so the fallback logs
            // only the simple class name.
            val content = try {
                describe(intent)
            } catch (exception: Exception) {
                intent::class.java.getSimpleName() + "(content=<unavailable>)"
            }
            Logger2.log(3, this.tag, this.javaClass.getSimpleName() + " dispatch intent:" + content)
        }
        // The intent is reduced even when logging is off or describe failed.
        reduce(intent)
    }

    public suspend fun emitLocked(event: Any) {
        this.mutex.withLock {
            this.events.emit(event)
        }
    }

    public fun dispatchAsync(intent: Any) {
        // This does not go through reduce: it emits the value as an event, and the launch is
        // cancelled along with viewModelScope.
        viewModelScope.launch { emitLocked(intent) }
    }

    /**
     * For example, a value whose toString is "Search(query=abc)" has a class name with no
     * sensitive part, but "query=" matches, so the result is "Search(content=<redacted>)". Any
     * other value gives at most its first 1000 characters.
     */
    public open fun describe(value: Any): String {
        val className = value::class.java.getSimpleName()
        val content = value.toString()
        // Both matches ignore case, and the name pattern checks only the simple class name.
        return if (sensitiveNamePattern.containsMatchIn(className) || sensitiveContentPattern.containsMatchIn(content)) {
            "$className(content=<redacted>)"
        } else {
            content.take(1000)
        }
    }

    /**
     * Override to return false for values that dispatch should not log.
     */
    public open fun shouldLog(value: Any): Boolean = true

    public open fun reduce(intent: Any) {
        when (intent as StoreIntent) {
            StartEvent -> dispatchAsync(StartedEffect)
            StopEvent -> {
                this.stateFlow.update { (it as StoreState).copy(isStopped = true) }
            }
            ResumeEvent -> {
                // While loading, ResumeEvent leaves the state unchanged.
                if (!(this.stateFlow.value as StoreState).isLoading) {
                    this.stateFlow.update { (it as StoreState).copy(isStopped = false) }
                }
            }
            PauseEvent -> {
                if (!(this.stateFlow.value as StoreState).isLoading) {
                    // isLoading is set before LoadTask starts, so later PauseEvents are ignored
                    // until isLoading is cleared again.
                    this.stateFlow.update { (it as StoreState).copy(isLoading = true, isStopped = false) }
                    viewModelScope.launch(block = LoadTask(this, null, 7))
                }
            }
            ResetEvent, ClearEvent -> {
                this.stateFlow.update { (it as StoreState).copy(hasPending = false) }
            }
        }
    }

    public fun updateState(value: (Any) -> Any) {
        // update may run value more than once under contention, so value should only compute the
        // new state.
        this.stateFlow.update(value)
    }

    public companion object {
        // Patterns that mark a logged value as sensitive
        public val sensitiveNamePattern = Regex("(password|token|email|code|feedback|message|query|history|name)", RegexOption.IGNORE_CASE)
        /**
         * The \b and \s*= parts match key=value text as in data class toString output; "userToken
         * = x" matches through [a-z0-9_]*token, while the name pattern matches anywhere, so a
         * class named EncoderIntent matches through "code".
         */
        public val sensitiveContentPattern = Regex("\\b(?:password|[a-z0-9_]*token|email|[a-z0-9_]*credential|authorization|accessKey|secretKey|code|uuid|message|feedback|query|content|name|[a-z0-9_]*url|[a-z0-9_]*path|orderId|storeOrderId|obfuscatedAccountId|reason)\\s*=", RegexOption.IGNORE_CASE)
    }
}
