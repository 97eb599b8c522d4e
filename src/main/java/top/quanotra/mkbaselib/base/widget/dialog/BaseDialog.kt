/*
 * Provides a Dialog subclass plus a fluent Builder that gathers content, size, gravity, margins,
 * theme and animation before building it. Builder.create applies those values to the window
 * attributes, and show() additionally displays the result. The dialog keeps a main-thread Handler,
 * and all its post methods tag their runnables with the dialog itself, so dismiss() can remove
 * every pending one at once. AnimStyle holds the style ids the builder picks from.
 */
package top.quanotra.mkbaselib.base.widget.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes

import top.quanotra.mkbaselib.R
import com.blankj.utilcode.util.ScreenUtils

class BaseDialog(
    context: Context,
    themeResId: Int
) : Dialog(context, if (themeResId > 0) themeResId else R.style.MkBaseLibBaseDialogStyle) {

    private val handler = Handler(Looper.getMainLooper())

    override fun dismiss() {
        // Removes only callbacks posted with this dialog as the token, so runnables queued through
        // the post methods do not run after dismissal.
        handler.removeCallbacksAndMessages(this)
        super.dismiss()
    }

    private var isAutoLayout = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dialog.onCreate runs on the first show, so setAutoLayout must be called before that to
        // matter; width always becomes the screen width, and height becomes wrap-content only when
        // auto layout is on, otherwise the screen height.
        window?.let { window ->
            with(window.attributes) {
                width = ScreenUtils.getScreenWidth()
                height = if (isAutoLayout) {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    ScreenUtils.getScreenHeight()
                }
                window.attributes = this
            }
        }
    }

    fun post(r: Runnable): Boolean {
        return postDelayed(r, 0)
    }

    fun postAtTime(r: Runnable, uptimeMillis: Long): Boolean {
        return handler.postAtTime(r, this, uptimeMillis)
    }

    fun postDelayed(r: Runnable, delayMillis: Long): Boolean {
        // Negative delays are clamped to zero, so postDelayed(r, -50) runs as soon as the queue
        // allows.
        return postAtTime(r, SystemClock.uptimeMillis() + delayMillis.coerceAtLeast(0))
    }

    fun setAutoLayout(isAutoLayout: Boolean) {
        this.isAutoLayout = isAutoLayout
    }

    open class Builder(private val context: Context) {

        private var contentView: View? = null
        private var dialog: BaseDialog? = null

        private var horizontalMargin = 0
        private var onKeyListener: DialogInterface.OnKeyListener? = null
        private var verticalMargin = 0

        private var cancelable = true
        private var themeResId = -1

        private var animations = -1
        private var gravity = Gravity.CENTER

        private var width: Int = WRAP_CONTENT
        private var height: Int = WRAP_CONTENT

        /**
         * These match the framework's ViewGroup.LayoutParams values, so they can be written
         * straight into window attributes.
         */
        companion object {
            const val MATCH_PARENT = -1
            const val WRAP_CONTENT = -2
        }

        fun create(): BaseDialog {
            val contentView = contentView ?: throw IllegalArgumentException("Dialog layout cannot be empty")
            // A width or height still at WRAP_CONTENT is taken from the content view's own layout
            // params when it has any; for example, params width 300 turns -2 into 300, while an
            // explicit setWidth(500) stays 500.
            contentView.layoutParams?.takeIf {
                width == WRAP_CONTENT
            }?.let {
                width = it.width
            }
            contentView.layoutParams?.takeIf {
                height == WRAP_CONTENT
            }?.let {
                height = it.height
            }
            val dialog = BaseDialog(context, themeResId).apply {
                setContentView(contentView)
                setCancelable(cancelable)
                // Cancelable dialogs also close on an outside touch; a non-cancelable dialog
                // leaves that setting untouched.
                if (cancelable) {
                    setCanceledOnTouchOutside(true)
                }
                onKeyListener?.let {
                    setOnKeyListener(it)
                }
                window?.attributes?.let {
                    it.width = width
                    it.height = height
                    it.gravity = gravity
                    // An animation of -1 means none was chosen by setAnimStyle or setGravity, so
                    // the current AnimStyle.DEFAULT is read at build time.
                    it.windowAnimations = if (animations == -1) AnimStyle.DEFAULT else animations
                    it.horizontalMargin = horizontalMargin.toFloat()
                    it.verticalMargin = verticalMargin.toFloat()
                }
                // Assigning the attributes back is what makes the window apply the edits made
                // above.
                window?.attributes = window?.attributes
            }
            this.dialog = dialog
            return dialog
        }

        fun setAnimStyle(@StyleRes id: Int) = apply {
            animations = id
        }

        fun setCancelable(enable: Boolean) = apply {
            cancelable = enable
        }

        fun setContentView(@LayoutRes id: Int) = setContentView(LayoutInflater.from(context).inflate(id, null))

        fun setContentView(view: View) = apply {
            contentView = view
        }

        fun setGravity(gravity: Int) = apply {
            // START and END are converted to LEFT or RIGHT for the current layout direction before
            // being stored.
            val newGravity = Gravity.getAbsoluteGravity(
                gravity, context.resources.configuration.layoutDirection
            )
            this.gravity = newGravity
            // An animation is derived only if none was set yet, so setAnimStyle before setGravity
            // wins, but one called after replaces this choice. Matching is on the exact value:
            // BOTTOM gives AnimStyle.BOTTOM, while BOTTOM combined with CENTER_HORIZONTAL falls to
            // DEFAULT.
            if (animations == -1) {
                animations = when (this.gravity) {
                    Gravity.TOP -> AnimStyle.TOP
                    Gravity.BOTTOM -> AnimStyle.BOTTOM
                    Gravity.LEFT, Gravity.START -> AnimStyle.LEFT
                    Gravity.RIGHT, Gravity.END -> AnimStyle.RIGHT
                    else -> AnimStyle.DEFAULT
                }
            }
        }

        fun setHeight(height: Int) = apply {
            this.height = height
        }

        fun setHorizontalMargin(horizontalMargin: Int) = apply {
            this.horizontalMargin = horizontalMargin
        }

        fun setOnKeyListener(listener: DialogInterface.OnKeyListener) = apply {
            onKeyListener = listener
        }

        fun setThemeStyle(@StyleRes id: Int) = apply {
            themeResId = id
        }

        fun setVerticalMargin(verticalMargin: Int) = apply {
            this.verticalMargin = verticalMargin
        }

        fun setWidth(width: Int) = apply {
            this.width = width
        }

        open fun show(): BaseDialog {
            val dialog = create()
            dialog.show()
            return dialog
        }
    }

    /**
     * Every entry except TOAST is a var, so reassigning one changes the style used by every later
     * build that reads it.
     */
    object AnimStyle {
        val TOAST = android.R.style.Animation_Toast
        var DEFAULT = R.style.MkBaseLibScaleAnimStyle
        var SCALE = R.style.MkBaseLibScaleAnimStyle
        var IOS = R.style.MkBaseLibIOSAnimStyle
        var TOP = R.style.MkBaseLibTopAnimStyle
        var BOTTOM = R.style.MkBaseLibBottomAnimStyle
        var LEFT = R.style.MkBaseLibLeftAnimStyle
        var RIGHT = R.style.MkBaseLibRightAnimStyle
    }
}
