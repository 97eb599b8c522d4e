/*
 * Records one update check as a version code, an UpdateType notify type and a last update time.
 */
package com.belnovik.libcore.bean.push

import com.belnovik.libcore.helper.UpdateType

class VersionUpdateConfig {
    var versionCode: Long = -1
    var notifyType: Int = UpdateType.None.type // 是否需要更新
    var lastUpdateTime: Long = 0
    
    /**
     * Empty means versionCode still holds its -1 default.
     */
    fun isEmpty(): Boolean {
        return versionCode == -1L
    }
    
    override fun toString(): String {
        return "VersionUpdateConfig(versionCode=$versionCode, notifyType=$notifyType, lastUpdateTime=$lastUpdateTime)"
    }
    
}
