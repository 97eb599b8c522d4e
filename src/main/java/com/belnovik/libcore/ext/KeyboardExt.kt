package com.belnovik.libcore.ext

import android.content.Context
import android.os.IBinder
import android.view.inputmethod.InputMethodManager

/**
 * Hides the soft keyboard of the window that owns [token].
 */
fun Context.closeSoftKeyboard(token: IBinder) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(token, 0)
}
