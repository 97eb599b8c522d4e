/*
 * Builds cold flows that emit Unit on a timer, one forever and one a fixed number of times, with
 * private samples mapping ticks to the time and keeping one per minute.
 */
package com.belnovik.libcore.base.ext

import java.time.LocalDateTime
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * tickerFlow 使用示例：按分钟去重
 */
private fun tickerFlowSample() {
    tickerFlow(1000L)
        .map { LocalDateTime.now() }
        .distinctUntilChanged { old, time -> old.minute == time.minute }
        .onEach { time -> }
        .launchIn(GlobalScope)
}

/**
 * 定时器Flow
 *
 * @param period 间隔时长
 * @param delayTimeMillis 延迟时长
 */
fun tickerFlow(period: Long, delayTimeMillis: Long = 0L): Flow<Unit> = flow<Unit> {
    delay(delayTimeMillis)
    // The first tick comes right after the initial delay, not after a full period.
    emit(Unit)
    // Never ends by itself; it stops only when the collector is cancelled.
    while (true) {
        // Timing starts once emit returns, so a slow collector stretches each gap.
        delay(period)
        emit(Unit)
    }
}

/**
 * intervalFlow 使用示例：按分钟去重
 */
private fun intervalFlowSample() {
    intervalFlow(10, 1000L)
        .map { LocalDateTime.now() }
        .distinctUntilChanged { old, time -> old.minute == time.minute }
        .onEach { time -> }
        .launchIn(GlobalScope)
}

/**
 * 有限的Interval轮询Flow
 *
 * @param time 执行次数
 * @param period 间隔时长
 * @param delayTimeMillis 延迟时长
 */
fun intervalFlow(time: Int, period: Long, delayTimeMillis: Long = 0L): Flow<Unit> = flow<Unit> {
    delay(delayTimeMillis)
    // A count of zero or less emits nothing.
    repeat(time) {
        emit(Unit)
        // It also waits after the last tick, so a count of 3 with period 1000 completes about 3000
        // ms after the start delay.
        delay(period)
    }
}
