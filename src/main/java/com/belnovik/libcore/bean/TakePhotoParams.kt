/*
 * Collects mutable capture settings. The defaults are the take-photo upload type, AI turned on, AR
 * turned off, not a draft, and entry from the take-shoot panel. localPhotoParams stays null until
 * the caller assigns it.
 */
package com.belnovik.libcore.bean

import androidx.annotation.Keep
import com.belnovik.libcore.constant.ModelContent
import com.belnovik.libcore.room.old.entity.LocalPhotoParamsEntity

@Keep
class TakePhotoParams {
    var localSaveFolder: String = ""
    var uploadType = ModelContent.task_UploadType_Take
    var turnOnAi: Boolean = true
    var arMode: Boolean = false  // 是否开启ar模式
    var source: String = ""
    var textureSmoothing = false  // 是否打开磨平选项
    var raw = false
    var isSourcePageTakeShoot = true   //记录点击3dgs扫描按钮的来源页是否为takeShootPanel
    var isFromUploadPageNotEnough20 = false
    var isFromDraftEntry : Boolean = false  //是否是草稿箱继续扫描
    var localPhotoParams:
            LocalPhotoParamsEntity? = null
}
