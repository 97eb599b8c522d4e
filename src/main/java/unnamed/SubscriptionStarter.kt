package unnamed

import kotlinx.coroutines.CoroutineScope

// Forwards every update of the store to the target; never completes on its own.
fun startSubscriptionSource0(
    res: PrimaryStore,
    fileDownloader: Padding,
): suspend CoroutineScope.() -> Unit = {
    res.updates.collect { fileDownloader.onSource0Update(it) }
}
/**
 * Same as source 0, but feeds onSource1Update; it also runs until its scope is cancelled.
 */
fun startSubscriptionSource1(
    res: PrimaryStore,
    fileDownloader: Padding,
): suspend CoroutineScope.() -> Unit = {
    res.updates.collect { fileDownloader.onSource1Update(it) }
}
