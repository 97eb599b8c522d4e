/*
 * Holds process-wide defaults for a base library: the dialog, toast, status-view and
 * shared-preferences handler classes to instantiate, plus network response codes and callbacks. A
 * single private instance in the companion object owns three lazily created holders. The
 * companion, SafeModule and RegisterNetworkModule read and overwrite their fields. Getters return
 * the built-in defaults until something is registered, and each register call replaces the
 * previous value, so the last call wins. The holder fields are plain vars with no locking.
 */
package top.quanotra.mkbaselib

import java.util.HashMap

import top.quanotra.mkbaselib.base.defaultimpl.MKDefaultSPSafeDataInjection
import top.quanotra.mkbaselib.base.intf.IDialog
import top.quanotra.mkbaselib.base.intf.ISPSafeDataInjection
import top.quanotra.mkbaselib.base.intf.IStatusView
import top.quanotra.mkbaselib.base.ktx.safeRun
import top.quanotra.mkbaselib.base.widget.MKBaseLoadingDialog
import top.quanotra.mkbaselib.base.widget.MKBaseStatusView
import top.quanotra.mkbaselib.base.widget.MKBaseToastView
import top.quanotra.mkbaselib.base.widget.MKDefaultLoadingDialog
import top.quanotra.mkbaselib.base.widget.MKDefaultStatusView
import top.quanotra.mkbaselib.base.widget.MKDefaultToastView
import top.quanotra.mkbaselib.network.result.ResultApiCode

class BaseEasyLibCore private constructor() {

    /**
     * Each holder is built on the first getter or register call that touches it.
     */
    private val dataClass by lazy {
        DataDefaultViewHolderClass()
    }
    private val dataResponseCode by lazy {
        DataRequestCodeHoldData()
    }
    private val safeDataClass by lazy {
        SafeDataClass()
    }

    companion object {
        /**
         * The stored class is a MKBaseLoadingDialog subtype, returned widened to IDialog, so
         * MKBaseLoadingDialog must implement IDialog for this to compile.
         */
        fun getLoadingClass(): Class<out IDialog> = baseEasyLibCore.dataClass.loadingClass
        fun getStatusViewClass(): Class<out IStatusView> = baseEasyLibCore.dataClass.statusViewClass
        fun getToastClass(): Class<out MKBaseToastView> = baseEasyLibCore.dataClass.toastClass
        /**
         * Registration only accepts subclasses of the base widget, which is narrower than the
         * getter's interface type.
         */
        fun registerLoadingClass(className: Class<out MKBaseLoadingDialog>) {
            baseEasyLibCore.dataClass.loadingClass = className
        }

        fun registerStatusViewClass(className: Class<out MKBaseStatusView<*>>) {
            baseEasyLibCore.dataClass.statusViewClass = className
        }

        fun registerToastClass(className: Class<out MKBaseToastView>) {
            baseEasyLibCore.dataClass.toastClass = className
        }

        /**
         * SafeModule and RegisterNetworkModule also reach this instance through the companion, so
         * first use of any of them creates it.
         */
        private val baseEasyLibCore = BaseEasyLibCore()
    }

    object SafeModule {
        fun getSafeSPDealClass(): Class<out ISPSafeDataInjection> = baseEasyLibCore.safeDataClass.safeSPDealClass
        fun registerSafeSPDealClass(className: Class<out ISPSafeDataInjection>) {
            // Any exception is swallowed and the previously registered class stays in place.
            runCatching {
                baseEasyLibCore.safeDataClass.safeSPDealClass = className
            }
        }
    }

    object RegisterNetworkModule {
        fun registerDefaultCode(code: RequestCode) {
            safeRun {
                baseEasyLibCore.dataResponseCode.requestCode = code
            }
        }

        fun getDefaultCode() = baseEasyLibCore.dataResponseCode.requestCode
        fun getDefaultCustomCodeProcessor() = baseEasyLibCore.dataResponseCode.defaultCustomCodeProcessor
        fun getDefaultLoginExpiredFunction() = baseEasyLibCore.dataResponseCode.defaultLoginExpiredFunction
        fun getDefaultNetworkErrorFunction() = baseEasyLibCore.dataResponseCode.defaultNetworkErrorFunction
        /**
         * Adds one handler, replacing any handler already stored under an equal code.
         */
        fun registerDefaultCustomCodeProcessor(resultApiCode: ResultApiCode,
                                               function: () -> Unit) {
            safeRun {
                baseEasyLibCore.dataResponseCode.defaultCustomCodeProcessor[resultApiCode] = function
            }
        }

        fun registerDefaultLoginExpiredFunction(loginExceptionFunction: () -> Boolean) {
            safeRun {
                baseEasyLibCore.dataResponseCode.defaultLoginExpiredFunction = loginExceptionFunction
            }
        }

        fun registerDefaultNetworkErrorFunction(networkErrorFunction: (Throwable) -> Boolean) {
            safeRun {
                baseEasyLibCore.dataResponseCode.defaultNetworkErrorFunction = networkErrorFunction
            }
        }

        /**
         * Given existing {A→f, C→k} and an argument {A→g}, merging yields {A→g, C→k}, while
         * covered=true yields {A→g}. In the covered case the caller's own map object becomes the
         * stored one, so later edits to it show through.
         */
        fun registerDefaultCustomCodeProcessor(defaultCustomCodeProcessor: HashMap<ResultApiCode, () -> Unit>,
                                               covered: Boolean = false) {
            safeRun {
                if (covered) {
                    baseEasyLibCore.dataResponseCode.defaultCustomCodeProcessor = defaultCustomCodeProcessor
                } else {
                    baseEasyLibCore.dataResponseCode.defaultCustomCodeProcessor.putAll(defaultCustomCodeProcessor)
                }
            }
        }
    }

    /**
     * The default bodies return fixed HTTP-style numbers, so an implementer overrides only the
     * codes that differ.
     */
    interface RequestCode {
        fun loginExpired() = 401
        fun refuseCode() = 403
        fun notFoundCode() = 404
        fun successCode() = 200
        fun emptyDataCode() = 201
    }

    class DataDefaultViewHolderClass {
        var loadingClass: Class<out MKBaseLoadingDialog> = MKDefaultLoadingDialog::class.java
        var toastClass: Class<out MKBaseToastView> = MKDefaultToastView::class.java
        var statusViewClass: Class<out MKBaseStatusView<*>> = MKDefaultStatusView::class.java
    }

    class DataRequestCodeHoldData {
        /**
         * This anonymous implementation keeps every default code.
         */
        var requestCode: RequestCode = object : RequestCode {}
        var defaultCustomCodeProcessor: HashMap<ResultApiCode, () -> Unit> = hashMapOf()
        /**
         * Both default callbacks return false for every input until replaced.
         */
        var defaultLoginExpiredFunction: () -> Boolean = { false }
        var defaultNetworkErrorFunction: (Throwable) -> Boolean = { false }
    }

    class SafeDataClass {
        var safeSPDealClass: Class<out ISPSafeDataInjection> = MKDefaultSPSafeDataInjection::class.java
    }
}
