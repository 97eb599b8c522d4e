package com.belnovik.libcore.util

import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Posts a flag event: observers listen on the key with Boolean payloads, as the push service posts them.
 */
object EventPoster {
    fun post(key: String) {
        LiveEventBus.get(key, Boolean::class.java).post(true)
    }
}
