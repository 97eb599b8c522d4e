package com.belnovik.libcore.config

/**
 * State of the current scan, shared by the scan screens and the upload pages they open.
 */
object AppConfig {
    // 拍摄来源，如 PHOTO、FEATURE_VIDEO、T3DGS_LOCAL_PHOTO
    var source: String = "PHOTO"

    // 拍摄页当前的模式（底部按钮）；取值与 ScanActivity.updateBottomButtons 的 type 一致
    const val MODE_VIDEO = 1
    const val MODE_PHOTO = 2
    const val MODE_AR = 3
    const val MODE_AR_PHOTO = 4
    const val MODE_AUTO_PHOTO = 5
    var currentMode = MODE_PHOTO

    // 拍照方式：手动、自动、定时、对焦
    const val HAND_TYPE = 0
    const val AUTO_TYPE = 1
    const val TIMER_TYPE = 2
    const val FOCUS_TYPE = 3
    var takeType = HAND_TYPE

    // 录像状态
    const val RAW_IDLE = 0
    const val RAW_ACTIVATE_RECORD = 1
    const val RAW_RECORDING = 2
    const val RAW_FINISH_RECORD = 3
    var recordState = RAW_IDLE
}
