package com.belnovik.libcore.constant

import androidx.annotation.Keep

import com.belnovik.libcore.room.old.entity.LocalPhotoParamsEntity

/**
 * Process-wide shared state; every var keeps its value for the life of the process unless some
 * screen reassigns it.
 */
@Keep
object ModelContent {
    const val DB_TYPE_3DGS_PHOTO = "3dgs"  //拍照类型是实景
    const val DB_TYPE_FEATURELESS_PHOTO = "feature"
    const val DB_TYPE_PHOTO_PHOTO = "photo"  //拍照类型是照片

    /**
     * Each draft type is its photo type with a "_draft" suffix.
     */
    const val DB_TYPE_3DGS_PHOTO_DRAFT = "3dgs_draft"  //草稿是实景
    const val DB_TYPE_FEATURELESS_PHOTO_DRAFT = "feature_draft"
    const val DB_TYPE_PHOTO_PHOTO_DRAFT = "photo_draft"  //草稿是照片


    //记录当前页的模型资源数
    var dataSize = 0
    //记录当前所在页数
    var currentItem = 0
    //是否滑动到顶部
    var downTop = false
    //刷新次数
    var downTopTimes = 0

    var resumeTime = 0L

    //记录滑动到模型顶部
    var downRecyclerTop = false

    var recMoving = false

    var recyclerTop = false

    var moving = false

    //上下滑动
    var recyclerUpDownMove = false

    var guideCurrentItem = 0

    var task_UploadType_Take = 1
    var task_UploadType_Local = 2
    var task_UploadType_Draft = 3
    var task_UploadType_Repress = 4
    var task_UploadType_Thumb  = 5

    /**
     * Fragment indices follow the home pager (0 lib, 1 3dgs, 2 draft), with fragment_lib at 0, so fragment starts on the library page.
     */
    var fragment_3dgs = 1 //拍摄
    var fragment_lib = 0
    var Fragment_dev = 2  //发现
    var fragment_draft = 2   //草稿箱

    var fragment = 0

    var t3dgsAllLikes = false

    var libraryAllLikes = false

    var guideOpenOtherAct = false

    //编辑 记忆位置

    var clickedMap: MutableMap<Int, Boolean> = mutableMapOf()

    //第一次进入编辑模式
    var multiple = false

    //编辑管理
    var selectMode = false


    //编辑管理 取消机制下 左侧位置
    var currentItemTitle = ""

    //是否已经打开第一个位置
    var open = false //上下滑动 开始位置是是左侧还是右侧

    //首页与发现切换时是否请求做处理
    var homeNewSelect = 0

    //保存本地图所有相关参数
    // 本地图片参数
    var localPhotoParams: LocalPhotoParamsEntity? = null
}
