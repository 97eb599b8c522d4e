package com.belnovik.libcore.widget.t3dgs

/**
 * These tags are plain vars, so any caller can reassign them. Crop and transform bottom tags share
 * the same numbers: -1 default, 0 sphere, 1 plane, 2 brush.
 */
object T3dgsConstant {
    /// 模型加载状态
    var modelLoaderStatus = "modelLoaderStatus"
    /// 球体裁剪图标tag
    var sphere = "sphere"
    /// 平面裁剪图标tag
    var plane = "plane"
    /// 笔刷裁剪图标tag
    var brush = "brush"
    /// 裁剪默认底部tag
    var cropDefaultBottom = -1
    /// 球体类型裁剪默认底部tag
    var cropSphere = 0
    /// 平面类型裁剪默认底部tag
    var cropPlane = 1
    /// 自由类型裁剪默认底部tag
    var cropBrush = 2
    /// 裁剪保留内容按钮状态
    var cropInvert = "cropInvert"
    /// 裁剪完成按钮状态
    var cropDone = "cropDone"
    /// 裁剪重置按钮状态
    var cropReset = "cropReset"
    /// 裁剪删除按钮状态
    var cropDelete = "cropDelete"
    /// 选中裁剪点
    var isSelectedPoint = "isSelectedPoint"
    /// 裁剪后的模型坐标
    var position = "position"
    /// 裁剪后的模型旋转
    var rotation = "rotation"
    /// 裁剪后的模型大小缩放系数
    var scale = "scale"
    /// 变换默认启用底部
    var transformDefaultBottom = -1
    /// 变换类型中球体
    var transformSphere = 0
    /// 变换类型中平面
    var transformPlane = 1
    /// 变换保留内容按钮状态
    var transformInvert = "transformInvert"
    /// 变换完成按钮状态
    var transformDone = "transformDone"
    /// 变换重置按钮状态
    var transformReset = "transformReset"
    /// 变换删除按钮状态
    var transformDelete = "transformDelete"
    /// 变换笔刷模式
    var transformBrush = 2
}
