/*
 * Exposes goods-type codes as companion values, read without an instance.
 */
package com.belnovik.libcore.network.bean

import androidx.annotation.Keep

@Keep
class GoodsType {
    companion object {
        /**
         * 月付
         */
        val Monty = 2

        /**
         * 年付
         */
        val Year = 3
    }
}
