/*
 * Types a text one character at a time with an underlined "_" cursor, waits a second, then deletes
 * it character by character and tells a listener when it is done. Every step is a Runnable posted
 * on one Handler. They share charIndex, fullText and stop: typeRunnable hands off to
 * finishRunnable, which starts deleteRunnable. startTyping must come first, because the runnables
 * read fullText with !!. Setting stop to true halts each chain at its next tick.
 */
package com.altetra.usermodule.wight.views

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.belnovik.libcore.constant.ModelContent

class TypewriterTextView : AppCompatTextView {

    interface TextDeletionListener {
        fun onDeletionFinished() // 删除文字完毕，外部自行添加逻辑
    }

    constructor(context: Context) : super(context) {
        initVibrator(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initVibrator(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?, i: Int) : super(context, attributeSet, i) {
        initVibrator(context)
    }

    /**
     * Number of characters shown. Typing counts it up to fullText.length + 1 and deletion counts
     * it back down to 0.
     */
    private var charIndex = 0    // 当前要显示的字
    /**
     * Deletion uses a quarter of this delay: the default 150 ms gives 37 ms per deleted character.
     */
    private var characterDelay = 150L    // 延迟时间
    private val handler = Handler()  // 执行异步任务
    private var fullText: CharSequence? = null // 完整传入的字
    private var vibrator: Vibrator? = null

    /**
     * Nothing in this class sets stop back to false, so once it is true every runnable returns at
     * once.
     */
    var stop = false // 停止回调的关键flag
    private var cursorBlinking = false  // 游标闪烁开关

    // 删除完文字后回调，外部自行添加逻辑
    private var deletionListener: TextDeletionListener? = null


    // 逐字打印执行
    private val typeRunnable = object : Runnable {
        override fun run() {
            try {
                if (stop) return
                // With <=, "abc" shows "", "a", "ab" and "abc" (each with the cursor), and only
                // the fifth run reaches the finish branch, leaving charIndex at 4.
                if (charIndex <= fullText!!.length) {
                    setTextWithUnderline(fullText!!.subSequence(0, charIndex++))
                    // charIndex has already been incremented, so this vibrates after every second
                    // character.
                    if (charIndex > 0 && charIndex % 2 == 0) vibrate()  // 振动效果
                    handler.postDelayed(this, characterDelay)
                } else {
                    // 字全部显示完毕后
                    removeCursor()
                    handler.postDelayed(finishRunnable, 1000) // 延迟1秒执行删除文字
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    // 光标闪烁
    private val cursorRunnable = object : Runnable {
        override fun run() {
            if (!cursorBlinking || stop) return  // 关闭游标
            val spannableStringBuilder = SpannableStringBuilder(text)
            // Toggles the cursor every 500 ms: if a "_" is present the last character is dropped,
            // otherwise an underlined "_" is appended.
            if (spannableStringBuilder.toString().contains("_")) {
                spannableStringBuilder.delete(spannableStringBuilder.length - 1, spannableStringBuilder.length)
            } else {
                spannableStringBuilder.append("_")
                spannableStringBuilder.setSpan(
                        UnderlineSpan(),
                        spannableStringBuilder.length - 1,
                        spannableStringBuilder.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            text = spannableStringBuilder
            handler.postDelayed(this, 500)
        }
    }


    // 逐字删除的回调
    private val deleteRunnable = object : Runnable {
        override fun run() {
            if (stop) return
            // After a full type-out, charIndex 4 for "abc" shows "abc", "ab", "a", "" and then
            // reaches the else branch. The first step redraws the text without its cursor.
            if (charIndex > 0) {
                removeCursor()
                setText(fullText!!.subSequence(0, --charIndex))
                if (charIndex > 0 && charIndex % 2 == 0) vibrate()
                handler.postDelayed(this, characterDelay / 4)
            } else {
                text = "" // 删除文字完毕
                // Runs once per deletion chain, because this branch posts nothing further.
                deletionListener?.onDeletionFinished()
            }
        }
    }

    // 用于延迟执行删除文字操作
    private val finishRunnable = Runnable {
        // Blinking is stopped before deleting so that cursorRunnable cannot append "_" while the
        // text shrinks.
        stopCursorBlink() // 关闭闪烁
        vibrate()  // 震动开始删除
        handler.post(deleteRunnable) // 通知可以开始删除文字了
    }


    // 设置除了打印字的其余内容
    private fun setTextWithUnderline(charSequence: CharSequence) {
        val spannableStringBuilder = SpannableStringBuilder(charSequence)
        spannableStringBuilder.append("_") // 打印时显示的尾部光标
        spannableStringBuilder.setSpan(
                UnderlineSpan(),
                spannableStringBuilder.length - 1,
                spannableStringBuilder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        text = spannableStringBuilder
    }


    /*************************** 对外 ********************************/
    fun startTyping(charSequence: CharSequence?) {
        // Pending type, finish and delete posts are cleared so an earlier animation cannot
        // interleave with the new one. cursorRunnable is left running.
        fullText = charSequence
        charIndex = 0
        text = ""
        handler.removeCallbacks(typeRunnable)
        handler.removeCallbacks(finishRunnable)
        handler.removeCallbacks(deleteRunnable)
        handler.postDelayed(typeRunnable, characterDelay)
    }

    // 打印完毕，结束并开始删除文字
    fun finishTyping() {
        // Skips the rest of typing and the one-second pause. Deletion then starts from the current
        // charIndex.
        handler.removeCallbacks(typeRunnable) // 关闭正在打印文字
        handler.removeCallbacks(finishRunnable)
        stopCursorBlink() // 关闭闪烁
        handler.post(finishRunnable)
    }

    fun setCharacterDelay(delay: Long) {
        // The runnables read this value at each post, so a change applies from the next step.
        characterDelay = delay
    }

    fun setTextDeletionListener(listener: TextDeletionListener?) {
        deletionListener = listener
    }


    private fun initVibrator(context: Context) {
        // vibrate uses this field only as a null check and fetches its own vibrator.
        vibrator = context.applicationContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }


    /** 删除尾部光标 */
    private fun removeCursor() {
        // Removes every "_" and converts the text to a plain String, which also drops any span.
        text = text.toString().replace("_", "")
    }

    /** 开始闪烁 */
    fun startCursorBlink() {
        cursorBlinking = true
        handler.post(cursorRunnable)
    }

    /** 停止闪烁 */
    private fun stopCursorBlink() {
        cursorBlinking = false
        handler.removeCallbacks(cursorRunnable)
        removeCursor()
    }


    /** 默认震动的效果是每2个字震动一下 */
    private fun vibrate() {
        // Vibrates only when ModelContent.guideCurrentItem is 3 and guideOpenOtherAct is false.
        // Below API 26 it does nothing. The one-shot lasts 50 ms at amplitude 25 on the 1–255
        // scale.
        if (!stop && vibrator != null && ModelContent.guideCurrentItem == 3 && !ModelContent.guideOpenOtherAct) {
            // 创建一个VibratorManager实例
            val vibrator2 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
            } else {
                context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }
            if (vibrator2.hasVibrator()) {
                // APIs 26 and above 大于安卓8已上可以用以下，否则没办法
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // createOneShot: 振动50毫秒,振动强度为25
                    vibrator2.vibrate(VibrationEffect.createOneShot(50, 25))
                }
            }
        }
    }

}
