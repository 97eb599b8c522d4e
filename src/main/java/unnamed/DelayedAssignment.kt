/*
 * After the shared default delay, sends the key to the receiver and only then stores it in the
 * primary or secondary slot of the node.
 */
package unnamed

import kotlinx.coroutines.delay

class DelayedAssignment(
    private val receiver: Padding,
    private val key: StateValue,
    private val value: FocusableModifierNode
) {
    suspend fun assignPrimary() {
        delay(TimeConstants.defaultDelay)

        receiver.send(key)

        value.primaryValue = key
    }

    suspend fun assignSecondary() {
        delay(TimeConstants.defaultDelay)

        receiver.send(key)

        value.secondaryValue = key
    }
}
