/*
 * Holds a float value with a description and a selection flag that starts false.
 */
package com.altetra.modelmodule.bean

class HistogramBean(v: Float, des: String) {
    var select: Boolean = false
    var des: String = ""
        get() {
            return field
        }
        set(value) {
            field = value
        }
    var value: Float = 0F

    /**
     * Copies the constructor arguments over the property defaults.
     */
    init {
        value = v
        this.des = des
    }
}
