/*
 * Pairs a photo path with a selection flag that can be toggled or set.
 */
package com.altetra.modelmodule.bean

/**
 * selected is a constructor property, so equals and hashCode change when it flips.
 */
data class CanSelectedPhotoBean(val path: String, var selected: Boolean = false) {

    fun reverseStatus() {
        selected = !selected
    }

    fun changeStatus(selected: Boolean) {
        this.selected = selected
    }
}
