/*
 * Types implementing it supply their data as one String through itemData().
 */
package top.quanotra.mkbaselib.widget.dialog

interface DialogDataSelectable {
    fun itemData(): String
}
