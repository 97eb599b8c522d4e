package unnamed

import kotlin.jvm.internal.Ref

/**
 * 总窗口 5 秒、每 200ms 执行一次 [PollStep]，返回轮询结果。
 */
internal suspend fun retryLoopCoroutine(owner: PollTarget): Enum<*> {
    val ref = Ref.ObjectRef<Any?>()
    // With 200 ms between steps, the 5000 ms window allows about 25 attempts.
    return Polling.poll(5000L, 200L, PollStep(owner, ref, 14))
}
