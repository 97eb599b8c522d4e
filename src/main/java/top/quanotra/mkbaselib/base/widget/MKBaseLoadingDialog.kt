/*
 * Loading dialog base that only holds the Context for IDialog implementations.
 */
package top.quanotra.mkbaselib.base.widget

import android.content.Context

import top.quanotra.mkbaselib.base.intf.IDialog

abstract class MKBaseLoadingDialog(val mContext: Context) : IDialog {



}
