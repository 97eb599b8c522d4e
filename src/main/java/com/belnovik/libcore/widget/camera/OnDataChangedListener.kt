/*
 * Callbacks that report an AdjustParam change or a switch between M and A modes.
 */
package com.belnovik.libcore.widget.camera

interface OnDataChangedListener {
    fun dataChange(type: Int, index: AdjustParam)
    fun changeToMMode(type: Int, param: AdjustParam)
    fun changToAMode()
}
