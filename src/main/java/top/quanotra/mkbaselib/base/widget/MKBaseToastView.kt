/*
 * Toast base that only holds the Context for IToast implementations.
 */
package top.quanotra.mkbaselib.base.widget

import android.content.Context

import top.quanotra.mkbaselib.base.intf.IToast

abstract class MKBaseToastView(val mContext: Context) : IToast {
}
