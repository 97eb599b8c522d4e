/*
 * Contract for a screen whose list switches between normal and selection modes, exposing its
 * counting adapter and RecyclerView.
 */
package com.belnovik.libcore.helper.intf

import androidx.recyclerview.widget.RecyclerView

interface MultipleChoiceFragment {

    fun getListAdapter(): CountBaseQuickAdapter<*, *>

    fun getRecyclerView(): RecyclerView

    fun changeToNormalMode()

    fun changeToSelectedMode(position: Int = -1)

    fun selectAllData()

    fun unselectAllData()

    fun deleteData()
}
