/*
 * Tints an image with a single colour and returns the result as a Drawable. The source can be a
 * drawable resource id, a Drawable or a Bitmap. The colour can be a ColorInt or a string parsed
 * with Color.parseColor. The string and Bitmap overloads convert their input and hand off to the
 * Drawable overload that takes an Int. Default colours come from library resources, read through
 * an Application instance that the object holds.
 */
package top.quanotra.mkbaselib.utils.image

import android.app.Application
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat
import com.blankj.utilcode.util.ImageUtils
import top.quanotra.mkbaselib.R
import top.quanotra.mkbaselib.base.MKBaseApplication

object ImageColorUtils {

    /**
     * Captured once when the object is first initialised, so the application instance must exist
     * before any method here is called.
     */
    private val mApplication: Application = MKBaseApplication.getInstance()

    /**
     * 改变图片颜色
     *
     * @param resId 图片资源
     * @param color 十六进制表示的颜色
     */
    fun changeColor(resId: Int, color: String): Drawable {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
        // "red1".
        return changeColor(resId, Color.parseColor(color))
    }

    /**
     * Unlike the Drawable and Bitmap overloads, which default to black, this overload defaults to
     * the library's white colour.
     */
    fun changeColor(
        resId: Int,
        @ColorInt color: Int = mApplication.getColor(R.color.mk_base_lib_color_white)
    ): Drawable {
        // A resource id that yields no drawable throws IllegalStateException rather than returning
        // null.
        val drawable = mApplication.getDrawable(resId) ?: throw IllegalStateException("Drawable not found")
        DrawableCompat.wrap(drawable).mutate()
        DrawableCompat.setTintList(drawable, ColorStateList.valueOf(color))
        return drawable
    }

    /**
     * 改变Drawable本身的颜色
     *
     * @param drawable 原始图
     * @param color    十六进制表示的颜色    如："#ff3223"
     */
    fun changeColor(drawable: Drawable, color: String?): Drawable {
        // A null colour string falls back to black, while a non-null one must parse or the call
        // throws.
        return changeColor(drawable,
            color?.let {
                Color.parseColor(color)
            } ?: mApplication.getColor(R.color.mk_base_lib_color_black))
    }

    /**
     * 改变Drawable本身的颜色
     *
     * @param drawable 原始图
     * @param color 颜色值
     */
    fun changeColor(
        drawable: Drawable,
        @ColorInt color: Int = mApplication.getColor(
            R.color.mk_base_lib_color_black
        )
    ): Drawable {
        DrawableCompat.wrap(drawable).mutate()
        // ColorStateList.valueOf applies the same colour in every state, and the tint is set on
        // the passed drawable, which is then returned.
        DrawableCompat.setTintList(drawable, ColorStateList.valueOf(color))
        return drawable
    }

    fun changeColor(
        bitmap: Bitmap,
        @ColorInt color: Int = mApplication.getColor(R.color.mk_base_lib_color_black)
    ): Drawable {
        val drawable = ImageUtils.bitmap2Drawable(bitmap)
        return changeColor(drawable, color)
    }

    fun changeColor(bitmap: Bitmap?, color: String?): Drawable {
        val drawable = ImageUtils.bitmap2Drawable(bitmap)
        return changeColor(drawable, color)
    }

    fun toBitmap(drawable: Drawable): Bitmap {
        return ImageUtils.drawable2Bitmap(drawable)
    }
}
