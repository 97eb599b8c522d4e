/*
 * Creates, by reflection, the implementation classes configured in BaseEasyLibCore for the loading
 * dialog, SP data injection, status view and toast. The dialog, status view and toast methods
 * first look up a public constructor with context (and binding) parameters, then fall back to the
 * public no-argument constructor. They log each miss and throw RuntimeException when both attempts
 * fail. The SP injector tries only the no-argument constructor and falls back to
 * MKDefaultSPSafeDataInjection instead of throwing.
 */
package top.quanotra.mkbaselib.base

import android.content.Context
import android.util.Log

import androidx.databinding.ViewDataBinding

import top.quanotra.mkbaselib.BaseEasyLibCore
import top.quanotra.mkbaselib.base.defaultimpl.MKDefaultSPSafeDataInjection
import top.quanotra.mkbaselib.base.intf.IDialog
import top.quanotra.mkbaselib.base.intf.ISPSafeDataInjection
import top.quanotra.mkbaselib.base.intf.IStatusView
import top.quanotra.mkbaselib.base.widget.MKBaseStatusView
import top.quanotra.mkbaselib.base.widget.MKBaseToastView

/**
 *
 *  Des : 通过反射检查各个构造, 优先使用Context构造, 然后是无参构造。
 */
object ClassCreateHelper {

    /**
     * Resolves to "ClassCreateHelper" on first use and is then reused by every log call.
     */
    private val TAG by lazy { ClassCreateHelper::class.java.simpleName }

    /**
     * Dialog这样创建
     */
    fun createDialogInstance(mContext: Context): IDialog {
        // getConstructor finds only public constructors whose declared parameter type is exactly
        // Context, so a constructor typed as Activity is not matched.
        val clazz = BaseEasyLibCore.getLoadingClass()
        try {
            // 获取到对应的有参构造
            val clazzConstructor = clazz.getConstructor(Context::class.java)
            Log.d(TAG, "createDialogInstance: 创建参数，带Context")
            // An exception thrown by the constructor itself is also caught below, so a failing
            // Context constructor still leads to the no-argument attempt.
            return clazzConstructor.newInstance(mContext)
        } catch (e: Exception) {
            Log.d(TAG, "createDialogInstance: 未发现Context构造")
        }
        // 不使用Context的话，需要判断无参
        try {
            // 获取到对应的无参构造
            val clazzConstructor = clazz.getConstructor()
            Log.d(TAG, "createDialogInstance: 创建参数，无参")
            return clazzConstructor.newInstance()
        } catch (e: Exception) {
            Log.d(TAG, "createDialogInstance: 未发现无参构造")
        }
        // 走到这步说明既没有Context构造也没有无参构造
        throw RuntimeException("Dialog必须使用Context构造或者无参构造，优先使用Context构造来初始化")
    }

    /**
     * SP 安全数据注入
     */
    fun createSPSafeDataInjectionClass(): ISPSafeDataInjection {
        val clazz = BaseEasyLibCore.SafeModule.getSafeSPDealClass()
        try {
            // Needs an accessible no-argument constructor. Any failure, including one thrown
            // inside that constructor, is logged and answered with the built-in default.
            return clazz.newInstance()
        } catch (e: Exception) {
            Log.d(TAG, "createSPSafeDataInjectionClass: 未发现默认构造，创建失败。使用默认的注入器")

        }

        return MKDefaultSPSafeDataInjection()
    }

    fun <BD : ViewDataBinding> createStatusViewInstance(mContext: Context, dataBinding: BD): MKBaseStatusView<BD> {
        val clazz = BaseEasyLibCore.getStatusViewClass()
        try {
            // 获取到对应的有参构造
            val clazzConstructor = clazz.getConstructor(Context::class.java, ViewDataBinding::class.java)
            Log.d(TAG, "createStatusViewInstance: 创建参数，带Context和DataBinding")
            return clazzConstructor.newInstance(mContext, dataBinding) as MKBaseStatusView<BD>
        } catch (e: Exception) {
            Log.d(TAG, "createStatusViewInstance: 未发现Context和DataBinding构造")
        }
        // 不使用Context的话，需要判断无参
        try {
            // 获取到对应的无参构造
            val clazzConstructor = clazz.getConstructor()
            Log.d(TAG, "createStatusViewInstance: 创建参数，无参")
            // On this path the given context and dataBinding are not handed to the new instance.
            return clazzConstructor.newInstance() as MKBaseStatusView<BD>
        } catch (e: Exception) {
            Log.d(TAG, "createStatusViewInstance: 未发现无参构造")
        }
        // 走到这步说明既没有Context和DataBinding的构造也没有无参构造
        throw RuntimeException("StatusView必须使用Context构造或者无参构造，优先使用Context和DataBinding构造来初始化")
    }

    fun createToastInstance(mContext: Context): MKBaseToastView {
        val clazz = BaseEasyLibCore.getToastClass()
        try {
            // 获取到对应的有参构造
            val clazzConstructor = clazz.getConstructor(Context::class.java)
            Log.d(TAG, "createToastInstance: 创建参数，带Context")
            // The same order applies as for the dialog: the Context constructor first, with any
            // failure, whether missing or thrown, falling through to the no-argument one.
            return clazzConstructor.newInstance(mContext)
        } catch (e: Exception) {
            Log.d(TAG, "createToastInstance: 未发现Context构造")
        }
        // 不使用Context的话，需要判断无参
        try {
            // 获取到对应的无参构造
            val clazzConstructor = clazz.getConstructor()
            Log.d(TAG, "createToastInstance: 创建参数，无参")
            return clazzConstructor.newInstance()
        } catch (e: Exception) {
            Log.d(TAG, "createToastInstance: 未发现无参构造")
        }
        // 走到这步说明既没有Context构造也没有无参构造
        throw RuntimeException("Toast必须使用Context构造或者无参构造，优先使用Context构造来初始化")
    }


}
