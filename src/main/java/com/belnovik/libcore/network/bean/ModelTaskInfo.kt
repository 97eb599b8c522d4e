/*
 * Holds one model task as the server returns it (names, status, tag, file URLs and sizes) together
 * with the viewer's editing state for that model. The rotation, crop and tint fields keep both the
 * first values, which are used for reset, and the latest applied ones. The modify flags record
 * whether either was changed. hasModify joins the crop and tint checks, so callers can ask one
 * property whether anything was changed.
 */
package com.belnovik.libcore.network.bean

import androidx.annotation.Keep
import com.belnovik.libcore.bean.HistoryModel
import com.belnovik.model.viewer.Boundary
import com.belnovik.libcore.model_viewer.TextureTintParams
import com.belnovik.libcore.model_viewer.Vertex
import java.io.Serializable

@Keep
class ModelTaskInfo : Serializable {
    var calculateId = 0
    var calculateName = ""
    var score = 0
    var total = 0
    var serialize = ""

    /**
     * Annotated with MeshStatus; a new instance starts at status 1.
     */
    @MeshStatus
    var status = 1
    var tagId = 0
    var tagName = ""
    var tag = ModelTag()
    var coverUrl = ""
    var coverSize: Long = 0
    var modelUrl = ""
    var modelSize: Long = 0
    var textureUrl = ""
    var textureSize: Long = 0
    var createTime: Long = -1
    var isExport = 0
    var ifMask = 0
    var type = 1
    var mode = 0
    var topologyStatus = -1

    var property = 1

    var jumpPage = 0

    /**
     * 模型顶点 置零回正
     */
    var myModelCenterPoint: Vertex = Vertex()

    /**
     * 绘制分块信息
     */
    var myBoundary: Boundary? = null

    /**
     * Starts as an empty mutable list but is exposed as a read-only List.
     */
    var historyTintParamsList: List<TextureTintParams> = mutableListOf()

    /**
     *  首次旋转时遗留的旋转 角度
     */
    var originalRotate: Vertex = Vertex()

    /**
     * 最近一次旋转的角度
     */
    var lastApplyRotate: Vertex? = Vertex()

    /**
     * 模型第一次的色调参数， 重置色调时使用
     */
    var originalTintParams: TextureTintParams = TextureTintParams()

    /**
     * 最近一次修改的色调参数
     */
    var lastTintParams: TextureTintParams = TextureTintParams()

    /**
     * 是否首次旋转
     */
    var firstCrop: Boolean = true

    /**
     * 是否第一次初始化
     */
    var firstIint: Boolean = true

    /**
     * 最新的旋转模型参数
     */
    var lastCropModel: HistoryModel.Crop = HistoryModel.Crop()

    /**
     * 模型旋转，裁剪参数是否已修改
     */
    var hasModifyCrop = false

    /**色调参数是否已修改*/
    var hasModifyAdjust = false

    /**
     * Read from lastCropModel's own flag, not from the hasModifyCrop field above.
     */
    val hasCropModify: Boolean
        get() {
            return lastCropModel.hasModify
        }

    val hasAdjustModify: Boolean
        get() {
            return hasModifyAdjust
        }

    /**
     * True when either crop or tint changed; for example, an unchanged crop with hasModifyAdjust
     * true gives true.
     */
    val hasModify: Boolean
        get() = hasCropModify || hasAdjustModify

    /**
     * 是否修改了贴图
     */
    var rebakeTexture = false


    /**
     * 是否启用填充裁剪
     */
    var enableFillCrop = false


    /**
     * Lists only the fields from calculateName to type; calculateId, score, total and all editing
     * state are left out.
     */
    override fun toString(): String {
        return "ModelTaskInfo(calculateName='$calculateName', serialize='$serialize', " +
                "status=$status, tagId=$tagId, tagName='$tagName', tag=$tag, coverUrl='$coverUrl', coverSize=$coverSize, " +
                "modelUrl='$modelUrl', modelSize=$modelSize, textureUrl='$textureUrl', " +
                "textureSize=$textureSize, createTime=$createTime, isExport=$isExport, ifMask=$ifMask, " +
                "type=$type)"
    }
}
