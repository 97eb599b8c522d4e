/*
 * Holds the parameters for one upload as a mutable bean. An integer type code picks which kind of
 * upload it describes, and one holder per kind carries that kind's file paths, sizes, MD5 values,
 * upload destinations and processing options. The nested holders are separate classes whose fields
 * overlap but do not match, so code that moves data between them must map each field by hand.
 * Every kind-specific holder is lateinit, so a caller must assign one before reading it, or Kotlin
 * throws UninitializedPropertyAccessException.
 */
package com.belnovik.libcore.bean

import com.belnovik.libcore.room.old.entity.LocalPhotoParamsEntity

class UploadParams4Url {
    var source: String = ""
    /**
     * Compared against the companion constants, which run from 0 to 4. It defaults to the
     * photo-or-video kind, so a caller preparing any other kind must set it explicitly.
     */
    var type: Int = TYPE_PHOTO_VIDEO//1照片或者视频 2特征视频上传  3 3dgs
    /**
     * None of the five lateinit holders has a default. The shown code does not tie which holder is
     * assigned to the value of type.
     */
    lateinit var photoVideo: PhotoVideo//照片或者视频的处理逻辑
    /**
     * Unlike the other holders, this is an entity type imported from the room package rather than
     * a class nested here.
     */
    lateinit var photoImage: LocalPhotoParamsEntity//照片的处理逻辑
    lateinit var featureVideo: FeatureVideo//特征视频的处理逻辑
    lateinit var t3DGS: T3DGS//3dgs的处理逻辑
    lateinit var cameraPose: CameraPose//相机位姿
    companion object {
        /**
         * These are plain vals rather than const, so they are read through the companion's
         * getters. Each value is distinct.
         */
        val TYPE_PHOTO_IMG = 0
        val TYPE_PHOTO_VIDEO = 1
        val TYPE_FEATURE_VIDEO = 2
        val TYPE_3DGS_VIDEO = 3
        val TYPE_CAMERA_POSE = 4
    }

    class PhotoVideo {
        var uploadType: Int = 0//上传方式 1 本地上传  2 WiFi上传 3 uworld上传
        var videoPath: String = ""
        var coverPath: String = ""
        /**
         * Sizes are kept as strings, so any arithmetic on them needs parsing first.
         */
        var videoFileSize: String = ""
        var coverFileSize: String = ""
        var coverFileMd5:String = ""//封面md5
        var videoFileMd5:String = ""//文件md5
        var coverUploadPath: String = ""
        var videoUploadPath:String = ""
        var serialize:String = ""//模型名称上传
        var modelNameInput:String = ""//模型名称上传
        var isMesh: Boolean = false//网格
        var modelQualityIndex: Int = 0//处理逻辑
        var isVisibility: Boolean = true//模型可见性
        var modelTextureQualityIndex: Int = 0//处理逻辑
        var isAverageBlend: Boolean = true//处理逻辑 网格相关
        var isAgreeReprocess: Boolean = false//处理照片的是否同意重新处理模型 true同意
        var ifMask: Boolean = true
        var scanType: Int = 1
        var localSavePath: String = ""
        var mediaCount:Int = 0//媒体数量 照片或者视频
        var fileFormat: Int = 0
        var rotation: String = ""//发的时候几号几度
        var trainAi: Boolean = true//处理逻辑
        var removeBackground: Boolean = false//处理逻辑
    }

    /**
     * Has the same file fields as PhotoVideo, adds calculateName, and lacks isMesh, modelNameInput
     * and removeBackground.
     */
    class FeatureVideo {
        var uploadType: Int = 0//上传方式 1 本地上传  2 WiFi上传
        var videoPath: String = ""
        var coverPath: String = ""
        var localSavePath: String = ""
        var videoFileSize: String = ""
        var coverFileSize: String = ""
        var coverFileMd5:String = ""
        var videoFileMd5:String = ""
        var coverUploadPath: String = ""
        var videoUploadPath:String = ""
        var calculateName:String = ""
        var serialize:String = ""//模型名称上传
        var isVisibility: Boolean = true//模型可见性
        var modelQualityIndex: Int = 0//处理逻辑
        var modelTextureQualityIndex: Int = 0//处理逻辑
        var isAverageBlend: Boolean = true//处理逻辑 网格相关
        var ifMask: Boolean = true
        var scanType: Int = 1
        var fileFormat: Int = 0//格式保存
        var mediaCount:Int = 0//媒体数量 照片或者视频
        var trainAi: Boolean = true//处理逻辑
        var rotation: String = ""//发的时候几号几度
        var isAgreeReprocess: Boolean = false//是否同意重新处理

    }

    class T3DGS {
        var uploadType: Int = 0//上传方式 1 本地上传  2 WiFi上传
        var videoPath: String = ""
        var coverPath: String = ""
        var localSavePath: String = ""
        var videoFileSize: String = ""
        var coverFileSize: String = ""
        var coverFileMd5:String = ""
        var videoFileMd5:String = ""
        var coverUploadPath: String = ""
        var videoUploadPath:String = ""
        var name:String = ""//模型名称上传
        var taskId:String = ""//任务id wifi上传
        var isMesh: Boolean = false//网格
        /**
         * Stored as an Int defaulting to 2, whereas CameraPose keeps the same field as a String
         * defaulting to empty. Copying it between the two needs conversion.
         */
        var property: Int = 2//0场景 1物体 2人体
        var isVisibility: Boolean = true//模型可见性
        /**
         * This is an Int here but a String in CameraPose.
         */
        var duration: Int = 0
        var isAgreeReprocess: Boolean = false//处理照片的是否同意重新处理模型 true同意
        var isMask: Boolean = false
        var scanType: Int = 1//LiDAR 0 pro 1
        var rotation: String = ""
        var aiTrain: Boolean = true
    }

    /**
     * Matches T3DGS field for field, except that property and duration are strings.
     */
    class CameraPose {
        var uploadType: Int = 0//上传方式 1 本地上传  2 WiFi上传
        var videoPath: String = ""
        var coverPath: String = ""
        var localSavePath: String = ""
        var videoFileSize: String = ""
        var coverFileSize: String = ""
        var coverFileMd5:String = ""
        var videoFileMd5:String = ""
        var coverUploadPath: String = ""
        var videoUploadPath:String = ""
        var name:String = ""
        var taskId:String = ""//任务id wifi上传
        var isMesh: Boolean = false//网格
        var property: String = ""//0场景 1物体 2人体
        var isVisibility: Boolean = true//模型可见性
        var duration: String = ""
        var isAgreeReprocess: Boolean = false//处理照片的是否同意重新处理模型 true同意
        var isMask: Boolean = false
        var scanType: Int = 1//LiDAR 0 pro 1
        var rotation: String = ""//发的时候几号几度
        var aiTrain: Boolean = true

    }
}
