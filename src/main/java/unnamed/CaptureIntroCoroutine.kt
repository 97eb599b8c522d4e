/*
 * Plays a capture intro on an ImageView under a 10-second limit and then runs one of two follow-up
 * actions, and separately loads configuration while holding the repository mutex. The intro path
 * registers a lifecycle observer and releases the animation drawable whatever the outcome. The
 * config path reads the local record, publishes status, fetches by app version code, saves the
 * result and emits it only after the lock is released.
 */
package unnamed

import android.os.Build
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.job
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.milliseconds

/**
 * 生命周期处于 RESUMED 时，等待 ImageView 就绪后在 10 秒超时内播放截取引导动画。
 * 成功后调用 [pending]；超时或出错时记录日志并调用 [fallback]，外部取消直接抛出。
 * 无论结果如何都会移除观察者并释放引导动画 Drawable。
 */
internal suspend fun captureIntroCoroutine(
    owner: Lifecycle,
    imageViewDeferred: Deferred<ImageView>,
    playbackId: Long,
    pending: Lazy<() -> Unit>,
    fallback: Lazy<() -> Unit>,
) {
    // Below RESUMED the function returns at once, so neither pending nor fallback runs and no
    // observer is added.
    if (owner.currentState < Lifecycle.State.RESUMED) return
    val imageView = imageViewDeferred.await()
    // The observer receives this coroutine's job and is registered before playback starts, so
    // lifecycle events during the wait can reach it.
    val observer = IntroJobObserver(coroutineContext.job, 1)
    owner.addObserver(observer)
    // The playback block fills ref; if it fails before doing so, ref stays null and the cleanup
    // calls in finally are skipped.
    val ref = Ref.ObjectRef<Any?>()
    try {
        withTimeout(10_000.milliseconds, IntroPlaybackBlock(ref, imageView, null, 4))
        pending.value()
    } catch (e: Exception) {
        // A timeout is also a CancellationException, so this test rethrows only outside
        // cancellation; a timeout, or any exception thrown by pending, leads to fallback.
        if (e is CancellationException && e !is TimeoutCancellationException) throw e
        IntroLog.log(5, "feature.scan", "capture intro failed:playbackId=" + playbackId + ",type=" + e.javaClass.simpleName)
        fallback.value()
    } finally {
        owner.removeObserver(observer)
        (ref.element as IntroDrawable?)?.listeners?.clear()
        (ref.element as IntroDrawable?)?.release()
        // The reference check clears the view only if it still shows the drawable that was just
        // released.
        if (imageView.drawable === ref.element) {
            imageView.setImageDrawable(null)
        }
    }
}

/**
 * 持锁读取本地记录并发布状态，按当前版本号获取并评估远端配置，保存后在锁外发射结果。
 */
internal suspend fun FlowCollector<ConfigResult>.loadConfigCoroutine(repository: ConfigRepository, policy: ConfigPolicy) {
    val mutex = repository.mutex
    val outcome = mutex.withLock {
        val record = repository.store.read()
        // A stored sequence of -1 is published as null.
        repository.status.value = ConfigStatus(record.enabled, if (record.sequence == -1L) null else record.sequence)
        val context = repository.appContext.context
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        val versionCode = if (Build.VERSION.SDK_INT >= 28) {
            packageInfo.longVersionCode
        } else {
            packageInfo.versionCode.toLong()
        }
        // The fetch runs while the mutex is held, so concurrent loads run one after another.
        val response = CoroutineHelpers.scoped(FetchConfigBlock(repository, versionCode, null))
        val config = if (response != null) ConfigMapper.toConfig(response) else null
        // With no response or no mapped config, the EMPTY record is saved over the stored one.
        val result = if (config == null) {
            ConfigOutcome(NoConfigResult, ConfigRecord.EMPTY)
        } else {
            repository.evaluator.evaluate(policy, record, versionCode, config, System.currentTimeMillis())
        }
        repository.save(result.record)
        result
    }
    // The emit happens outside the lock, so a slow collector never holds the mutex.
    emit(outcome.result)
}
