/*
 * Mutable part-number and URL pair; fields start at 0 and an empty string until assigned.
 */
package com.belnovik.libcore.network.bean

import androidx.annotation.Keep

@Keep
class ShardingUrl {
    var partNumber: Int = 0
    var url: String = ""
}
