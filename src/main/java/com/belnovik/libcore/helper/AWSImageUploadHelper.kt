package com.belnovik.libcore.helper

import com.belnovik.libcore.dbcenter.param.ModelUploadImageParam

/**
 * createTime is in epoch milliseconds; MD5, gravity info and save folder start empty.
 */
fun createLocalUploadImage(
    filePath: String
): ModelUploadImageParam {
    return ModelUploadImageParam().apply {
        createTime = System.currentTimeMillis()
        gravityVectorInfo = ""
        fileMD5 = ""
        username = UserInfoHelper.userNameForCreateData
        localSaveFolder = ""
        this.filePath = filePath
    }
}
