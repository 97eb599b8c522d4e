/*
 * Follows one drag on a slider: the first sample sets the starting value and index, and each later
 * change with the same frame updates them. The job ends with onComplete once that change is
 * missing or invalid.
 */
package unnamed

import kotlin.math.abs

class SliderValueSyncJob(
    val intValueHolder: Holder<Int?>,
    val floatValueHolder: Holder<Float?>,
    val easing: IntRange,
    val range: Sample2Float,
    val scale: Float,
    val onIndexChanged: LiveData<(Int) -> Unit>,
    val onFloatChanged: LiveData<(Float) -> Unit>,
    val onFloatUpdated: LiveData<(Float) -> Unit>,
    val onComplete: LiveData<() -> Unit>,
) {
    suspend fun run(modelState: Worker) {
        val firstSample = GestureSupport.awaitFirst(modelState, 2)
        // The float comes from the upper 32 bits of valueIndex, reinterpreted as float bits, then
        // mapped through range, scale and easing.
        val initialValue = ModelState_Sample.call(range, scale, easing, java.lang.Float.intBitsToFloat(
            (firstSample.valueIndex shr 32).toInt()
        ))
        val initialIndex = PostProcessingStream.iterator(TaskInfo.roundToInt(initialValue), easing)
        intValueHolder.value = initialIndex
        floatValueHolder.value = initialValue
        onIndexChanged.getValue().invoke(initialIndex)
        onFloatChanged.getValue().invoke(initialValue)
        firstSample.free()

        while (true) {
            val current = modelState.latest(Scanner_Verification.Main)
            val nextSample = current.changes.find { sample ->
                sample.frame == firstSample.frame
            }
            // After onComplete both holders go back to null before returning.
            if (nextSample == null || !nextSample.valid) {
                onComplete.getValue().invoke()
                intValueHolder.value = null
                floatValueHolder.value = null
                return
            }
            val value = ModelState_Sample.call(range, scale, easing, java.lang.Float.intBitsToFloat(
                (nextSample.valueIndex shr 32).toInt()
            ))
            val currentIndex = intValueHolder.value
            val nextIndex = PostProcessingStream.iterator(TaskInfo.roundToInt(value), easing)
            // The index callback fires only when the rounded index differs from the stored one, or
            // when none is stored.
            if (currentIndex == null || nextIndex != currentIndex.toInt()) {
                intValueHolder.value = nextIndex
                onIndexChanged.getValue().invoke(nextIndex)
            }
            val currentFloat = floatValueHolder.value
            // onFloatUpdated fires only for a move of at least 0.5 from the last reported value:
            // starting from 10.2, a value of 10.6 is ignored, while 10.7 is reported and stored.
            if (currentFloat == null || abs(value - currentFloat.toFloat()) >= 0.5f) {
                floatValueHolder.value = value
                onFloatUpdated.getValue().invoke(value)
            }
            nextSample.free()
        }
    }
}
