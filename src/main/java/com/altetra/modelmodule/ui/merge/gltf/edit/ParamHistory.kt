package com.altetra.modelmodule.ui.merge.gltf.edit

/**
 * Undo/redo list of edit snapshots. Entries are stored and handed out as deep copies, so later
 * edits to the caller's objects don't change them.
 */
class ParamHistory<T>(
    private val deepClone: (T) -> T,
    private val isEqual: (T, T) -> Boolean
) {
    private val entries = mutableListOf<T>()
    private var cursor = -1

    fun isEmpty(): Boolean = entries.isEmpty()

    /** Restarts the history from this single snapshot (empty when null). */
    fun setInitial(value: T?) {
        entries.clear()
        value?.let { entries.add(deepClone(it)) }
        cursor = entries.size - 1
    }

    /** Adds a snapshot after the current one, dropping the redo entries; false when unchanged. */
    fun update(value: T?): Boolean {
        if (value == null || (cursor >= 0 && isEqual(entries[cursor], value))) return false
        while (entries.size > cursor + 1) entries.removeAt(entries.size - 1)
        entries.add(deepClone(value))
        cursor = entries.size - 1
        return true
    }

    fun canUndo(): Boolean = cursor > 0

    fun canRedo(): Boolean = cursor < entries.size - 1

    fun previous(): T? = if (canUndo()) deepClone(entries[--cursor]) else null

    fun next(): T? = if (canRedo()) deepClone(entries[++cursor]) else null
}
