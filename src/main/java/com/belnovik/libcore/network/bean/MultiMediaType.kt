/*
 * Numeric codes for multimedia kinds, from image (1) to questionnaire (4).
 */
package com.belnovik.libcore.network.bean

sealed class MultiMediaType(val value: Int) {
    object Image : MultiMediaType(1)
    object Video : MultiMediaType(2)
    object InteractiveVideo : MultiMediaType(3)

    /**
     * 问卷调查
     */
    object Questionnaire : MultiMediaType(4)



    /**
     * Compares other against the Int value, so an instance equals its code.
     */
    override fun equals(other: Any?): Boolean {
        return other == value
    }


    override fun hashCode(): Int {
        return value
    }
}
