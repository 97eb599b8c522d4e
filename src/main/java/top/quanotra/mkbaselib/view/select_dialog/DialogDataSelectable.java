/*
 * Items implement this to supply the text shown in selection lists.
 */
package top.quanotra.mkbaselib.view.select_dialog;

public interface DialogDataSelectable {
    String itemData();
}
