/*
 * Posts Boolean values to LiveEventBus channels by name; the one-argument post always sends true.
 */
package com.belnovik.libcore.util

import com.jeremyliao.liveeventbus.LiveEventBus

/**
 *   livedatabus的封装
 */
class LiveEvent {
    companion object {
        fun post(name: String) {
            LiveEventBus.get(name, Boolean::class.java).post(true)
        }

        fun post(name: String, result: Boolean) {
            LiveEventBus.get(name, Boolean::class.java).post(result)
        }
    }
}
