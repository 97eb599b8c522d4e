package com.belnovik.libcore.imgchoose.widget

/**
 * Turns a slide over the grid into per-item changes: the pressed item flips, then every item the
 * slide covers takes the pressed item's new state and every item it leaves again flips back.
 */
class SlideSelectionHandler(private val selectionHandler: ISelectionHandler) {
    private var firstWasSelected = false

    interface ISelectionHandler {
        /** Positions selected now. */
        val selection: HashSet<Int>

        fun changeSelection(start: Int, end: Int, isSelected: Boolean, calledFromOnStart: Boolean)
    }

    fun onSelectionStarted(start: Int) {
        firstWasSelected = selectionHandler.selection.contains(start)
        selectionHandler.changeSelection(start, start, !firstWasSelected, true)
    }

    fun onSelectChange(start: Int, end: Int, isSelected: Boolean) {
        for (position in start..end) {
            selectionHandler.changeSelection(position, position, if (isSelected) !firstWasSelected else firstWasSelected, false)
        }
    }
}
