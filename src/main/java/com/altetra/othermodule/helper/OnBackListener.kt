/*
 * Declares a single back callback that receives one boolean flag, needSend.
 */
package com.altetra.othermodule.helper

interface OnBackListener {
    fun back(needSend: Boolean)
}
