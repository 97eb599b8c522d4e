/*
 * Switches AppCompat between day, night and follow-system modes and stores the choice in
 * MKSafeSPUtils, so init can restore it later. isDarkMode answers from the stored mode.
 */
package top.quanotra.mkbaselib.utils

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import com.blankj.utilcode.util.EncryptUtils

object MKDarkModeUtils {

    private val KEY_CURRENT_MODEL: String by lazy(LazyThreadSafetyMode.NONE) { "KEY_CURRENT_MODEL" }
    private val mkSafeSPUtils: MKSafeSPUtils by lazy(LazyThreadSafetyMode.NONE) {
        MKSafeSPUtils.getInstance(EncryptUtils.encryptMD5ToString("DarkMode")!! )
    }

    /**
     * With nothing stored, the default is follow-system.
     */
    private fun getNightModel(): Int =
            mkSafeSPUtils.getInt(KEY_CURRENT_MODEL, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    private fun setNightModel(model: Int) = mkSafeSPUtils.putValue(KEY_CURRENT_MODEL, model)

    fun applyDayMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        setNightModel(AppCompatDelegate.MODE_NIGHT_NO)
    }

    fun applyNightMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        setNightModel(AppCompatDelegate.MODE_NIGHT_YES)
    }

    fun applySystemMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        setNightModel(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    fun init() {
        AppCompatDelegate.setDefaultNightMode(getNightModel())
    }

    /**
     * When following the system, uiMode masked with UI_MODE_NIGHT_MASK (0x30) keeps only the night
     * bits: a night uiMode of 0x21 gives 0x20, which equals UI_MODE_NIGHT_YES, so the result is
     * true.
     */
    fun isDarkMode(context: Context): Boolean =
        when (val model = getNightModel()) {
            // Following the system: read the current UI night mode
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
            else -> model == AppCompatDelegate.MODE_NIGHT_YES
        }
}
