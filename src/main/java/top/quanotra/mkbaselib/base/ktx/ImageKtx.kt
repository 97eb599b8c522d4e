package top.quanotra.mkbaselib.base.ktx

import android.widget.ImageView

import top.quanotra.mkbaselib.utils.image.GlideUtils

/**
 * 为ImageView添加加载图片的扩展方法
 * 该方法提供了一种简写的方式来加载图片
 *
 * @param source 要加载的图片来源
 */
fun ImageView.loadImage(source: Any) {
    // 使用GlideUtils工具类来加载图片
    GlideUtils.loadImage(source, this, 0, 0)
}
