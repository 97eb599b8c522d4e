/*
 * Loops forever through words: it types each word one character at a time, holds it, then erases
 * it. Progress is published to the three state holders so a caller can render the partial text.
 */
package unnamed

import kotlinx.coroutines.delay

class TypingAnimation(
    private val words: List<String>,
    private val typeSpeed: Long,
    private val pauseDelay: Long,
    private val eraseDelay: Long,
    private val wordIndexState: AnimatableInt,
    private val statusState: MutableState2<TypingStatus>,
    private val typedCountState: AnimatableInt,
) {
    suspend fun run() {
        if (words.isEmpty()) {
            return
        }
        // Clamps a stored index that is past the end, e.g. 5 with three words resumes at index 2.
        var currentIndex = wordIndexState.intValue.coerceAtMost(words.lastIndex)
        while (true) {
            val word = words[currentIndex]

            statusState.setValue(TypingStatus.TYPING)
            typedCountState.intValue = 0
            delay(typeSpeed.coerceAtLeast(0))
            for (index in 1..word.length) {
                typedCountState.intValue = index
                delay(typeSpeed.coerceAtLeast(0))
            }

            statusState.setValue(TypingStatus.HOLDING)
            delay(pauseDelay.coerceAtLeast(0))

            statusState.setValue(TypingStatus.DELETING)
            // Counts down from length - 1 because the full word is already shown; a three-letter
            // word goes 2, 1, 0.
            for (index in word.length - 1 downTo 0) {
                typedCountState.intValue = index
                delay(eraseDelay.coerceAtLeast(0))
            }

            currentIndex = (currentIndex + 1) % words.size
            wordIndexState.intValue = currentIndex
        }
    }
}
