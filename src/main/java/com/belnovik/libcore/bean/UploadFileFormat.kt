package com.belnovik.libcore.bean

/**
 * 需要计算，上传图片的类型 代号
 */
class UploadFileFormat(val name:String, val id:Int)
