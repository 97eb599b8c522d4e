/*
 * Runs FirebaseTokenUtil's token upload periodically on a background Timer while the lifecycle
 * owner is resumed. Resume rebuilds the timer, pause cancels it, and destroy cancels everything
 * and unregisters the observer.
 */
package com.jalsalix.app.app_entrance.observers

import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.belnovik.libcore.util.FirebaseTokenUtil

import java.util.Timer
import java.util.TimerTask

class TimerObserver:LifecycleEventObserver {
    private var timer: Timer?=null
    private var timerTask: TimerTask?=null
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event){
            Lifecycle.Event.ON_RESUME->{
                Log.i("LifeCycleEvent", "dbg 恢复定时任务(检测firebase上传)" )
                // Cancel any leftover task and timer first so repeated resumes leave one timer,
                // not several; runCatching swallows any exception from cancel.
                timerTask?.let {
                    kotlin.runCatching {
                        it.cancel()
                    }
                }
                timer?.let {
                    kotlin.runCatching {
                        it.cancel()
                    }
                }
                timer =null
                timerTask=null
                // A cancelled Timer cannot take new tasks, so each resume creates a fresh one.
                timer = Timer()
                val task = object : TimerTask() {
                    override fun run() {
                        Log.i("dbg",
                            "run: 执行定时任务(检测firebase上传),thread:${Thread.currentThread().name}")
                        // Runs on the Timer's own thread, not the main thread.
                        FirebaseTokenUtil.instance.uploadFirebaseToken()
                    }
                }
                // The schedule below first runs 20 s (20000 ms) after resume, then every 60 s.
                timerTask = task
                //启动timer
                timer?.schedule(task, 1000L * 20, 1000L * 60)
            }
            Lifecycle.Event.ON_PAUSE->{
                Log.i("LifeCycleEvent", "dbg 暂停定时任务(检测firebase上传)" )
                // Only the timer is cancelled here; both fields keep their stale objects until the
                // next resume replaces them.
                timer?.let {
                    kotlin.runCatching {
                        it.cancel()
                    }
                }
            }
            Lifecycle.Event.ON_DESTROY->{
                Log.i("LifeCycleEvent", "dbg 停止定时任务(检测firebase上传)" )
                // Unregister so no further events reach this observer.
                source.lifecycle.removeObserver(this)
                timerTask?.let {
                    kotlin.runCatching {
                        it.cancel()
                    }
                }
                timer?.let {
                    kotlin.runCatching {
                        it.cancel()
                    }
                }
                timerTask=null
                timer=null
            }
            else->{}
        }
    }
}
