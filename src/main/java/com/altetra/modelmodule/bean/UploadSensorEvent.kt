package com.altetra.modelmodule.bean

/**
 * @param result 当次的状态
 * @param errorString 当前状态错误值
 */
data class UploadSensorEvent(val result: Boolean, val errorString: String = "")
