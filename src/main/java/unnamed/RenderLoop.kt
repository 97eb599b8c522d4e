/*
 * Runs an endless suspend loop that gates per-frame work on three checks: with running off it
 * zeroes progress and polls every 100 ms; when not busy and the guard is neither paused nor
 * flagged it suspends on busyState; otherwise it hands the frame clock a fresh AnimationAwaitz
 * built from the constructor fields.
 */
package unnamed

import com.google.android.filament.Engine
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.coroutineContext

// 渲染循环：未运行时每 100ms 检查一次，空闲时挂起等待忙状态，否则每帧执行一次 AnimationAwaitz
class RenderLoop(
    val running: AtomicBoolean,         // 运行标志
    val progressView: ProgressView,     // 进度显示
    val busyState: BooleanState,        // 忙状态（驱动重走循环的信号）
    val guardState: GuardState,         // 保护状态（控制空闲暂停）
    val idleTicks: AtomicLong,          // 空闲计时
    val sourceState: LazyValue,         // 源状态
    val targetState: LazyValue,         // 目标状态
    val elapsed: AtomicLong,            // 已用时间
    val enabled: AtomicBoolean,         // 使能标志
    val configStore: ConfigStore,       // 配置存储
    val renderer: RenderState,          // 渲染器句柄
    val settingsStore: SettingsStore3,  // 设置存储
    val flowA: LazyValue,
    val sceneConfig: SceneConfig,       // 场景配置
    val flowB: LazyValue,
    val flowC: LazyValue,
    val resourceLoader: ResourceLoader3,// 资源加载器
    val filamentEngine: Engine,         // Filament 引擎
    val sceneHolder: SceneHolder,       // 场景持有器
    val pending: AtomicReference<Any?>, // 暂存引用
    val store: Store,                   // 数据缓存
    val cameraHolder: CameraHolder,     // 相机持有器
    val flowD: LazyValue,
    val viewport: Viewport2,            // 视口
) {
    /**
     * Returns Nothing: the loop has no exit, so it ends only by an exception.
     */
    suspend fun run(): Nothing {
        while (true) {
            // 外循环：先判断运行标志
            if (!running.get()) {
                // 运行标志为假：重置进度为0，延迟100ms后继续外循环
                progressView.setProgress(0.0f)
                // Progress is reset on every 100 ms poll, not just once when running turns off.
                DelayHelper.delay(100L)
                continue
            }

            // 检查是否为忙碌状态
            val isBusy = busyState.value
            // Not being busy is not enough to idle: a paused guard or a true guard state still
            // renders a frame.
            if (!isBusy) {
                // 非忙碌、未暂停且状态标志为假：重置空闲计时并等待忙状态
                if (!guardState.paused && !guardState.state.value) {
                    // Idle ticks restart from zero each time the loop parks here.
                    idleTicks.set(0L)
                    StateAwait.awaitFlag(busyState)
                    continue
                }
            }

            // 构建 AnimationAwaitz 实例，并交给帧时钟在下一帧执行
            val awaitz = AnimationAwaitz(
                sourceState, progressView, targetState,
                guardState, elapsed, idleTicks,
                enabled, configStore, renderer,
                settingsStore, flowA, sceneConfig,
                flowB, flowC, resourceLoader,
                filamentEngine, sceneHolder, pending,
                store, cameraHolder, flowD, viewport,
            )
            val clock = ExecutorKt.getMonotonicFrameClock(coroutineContext)
            // One frame per pass; after it the loop rechecks running, busy and guard again.
            clock.awaitFrame(awaitz)

            // continue 回到外循环顶部，重新判断 running / isBusy / guardState
            continue
        }
    }
}
