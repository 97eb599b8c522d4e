/*
 * Runs single network requests for any receiver and routes each `EasyResponse` result to caller
 * callbacks or a shared set of error handlers. A request is subscribed on the IO scheduler and its
 * callbacks are delivered on the Android main thread. Each emitted response goes to
 * `dealResponse`, which branches on the status codes registered with
 * `BaseEasyLibCore.RegisterNetworkModule`. Codes it does not know go to `dealOtherCode`. Every
 * failure path, whether a stream error or a code nobody handled, ends in `dealResponseException`,
 * which asks the caller's handler first and then the `InnerExceptionDealProcessor` callbacks. When
 * the receiver is an `MKBaseViewModel`, its subscription is registered there and it can show a
 * loading dialog.
 */
package top.quanotra.mkbaselib.network

import android.util.Log
import java.io.InterruptedIOException
import java.io.Serializable
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import retrofit2.adapter.rxjava3.HttpException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.DisposableContainer
import top.quanotra.mkbaselib.BaseEasyLibCore
import top.quanotra.mkbaselib.base.mvvm.MKBaseViewModel
import top.quanotra.mkbaselib.network.exception.CodeDealFailedException
import top.quanotra.mkbaselib.network.exception.CodeNotDealException
import top.quanotra.mkbaselib.network.exception.EmptyDataNotDealException
import top.quanotra.mkbaselib.network.exception.UndefinedCodeException
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor
import top.quanotra.mkbaselib.network.result.SelfDealExceptionProcessor
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Log tag shared by every log call in this file.
 */
private const val TAG = "ViewModelExt"

/**
 * 包裹ViewModel中的异步通信请求（单次请求通信），带异常处理过程，分为两部分
 * 1、自定义异常处理，当在自定义异常处理器中处理成功返回 true ，则不再进行下面的自动异常处理
 * 2、自动处理异常
 */
fun <T> Any.requestData(
    requestBody: Observable<EasyResponse<T>>,
    isShowProgressIndicator: Boolean = false,
    onDataSuccessLoaded: (T) -> Unit = {},
    innerDealExceptionProcessor: InnerExceptionDealProcessor = InnerExceptionDealProcessor.DEFAULT,
    selfDealProcessor: SelfDealExceptionProcessor? = null,
    allExceptionProcessor: (e: Throwable) -> Boolean = { false }
) {
    // Upstream work runs on the IO scheduler, and every Observer callback below runs on the main
    // thread, so UI callbacks can touch views directly.
    requestBody.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<EasyResponse<T>> {
        // Saved in onSubscribe so onComplete can dispose this same subscription.
        private var disposable: Disposable? = null

        override fun onComplete() {
            Log.d(TAG, "requestData -> onComplete: ")
            // Dismisses only under the same condition that showed the dialog in onSubscribe, so
            // the show and dismiss calls stay paired.
            if (this@requestData is MKBaseViewModel<*> && isShowProgressIndicator) {
                this@requestData.dismissLoadingDialog()
            }
            // The `takeUnless` check skips a subscription that the ViewModel has already disposed.
            disposable?.takeUnless { it.isDisposed }?.dispose()
        }

        override fun onSubscribe(d: Disposable) {
            Log.d(TAG, "requestData -> onSubscribe: ")
            this.disposable = d
            // Receivers that are not an `MKBaseViewModel` get neither subscription tracking nor a
            // loading dialog.
            if (this@requestData is MKBaseViewModel<*>) {
                this@requestData.addSubscribe(d)
                if (isShowProgressIndicator) {
                    this@requestData.showLoadingDialog()
                }
            }
        }

        override fun onNext(t: EasyResponse<T>) {
            Log.d(TAG, "requestData -> onNext: ")
            dealResponse(t, onDataSuccessLoaded, innerDealExceptionProcessor, selfDealProcessor,
                allExceptionProcessor)
        }

        override fun onError(e: Throwable) {
            Log.d(TAG, "requestData -> onError: ${e.message}")
            // Rx calls either onError or onComplete, never both, so the dialog must also be
            // dismissed here.
            if (this@requestData is MKBaseViewModel<*> && isShowProgressIndicator) {
                this@requestData.dismissLoadingDialog()
            }
            dealResponseException(e, innerDealExceptionProcessor, selfDealProcessor, allExceptionProcessor)
        }
    })
}

/**
 * 处理返回的全局规定的几个状态码，分别对应不同的操作
 */
private fun <T> dealResponse(
    response: EasyResponse<T>,
    onDataSuccessLoaded: (T) -> Unit = {},
    processor: InnerExceptionDealProcessor,
    selfProcessor: SelfDealExceptionProcessor? = null,
    exceptionHandler: (e: Throwable) -> Boolean = { false }
) {
    Log.d(TAG, "onNext: 结果返回，开始处理:${response.code}")
    // Codes are matched against the registered default code set in branch order; if two getters
    // return the same value, the earlier branch wins.
    when (response.code) {
        // 成功，并且数据不为空，加载数据
        BaseEasyLibCore.RegisterNetworkModule.getDefaultCode().successCode() -> {
            // Wrapping in `runCatching` turns anything thrown by `onDataSuccessLoaded`, a
            // processor callback or the nested handlers into a `CodeDealFailedException`.
            kotlin.runCatching {
                response.data?.let {
                    // 是否为集合类型，如果是，则判空，如果不是则不理睬
                    if (response.data is Collection<*> && (response.data as Collection<*>).isEmpty()) {
                        // `takeIf` keeps the `emptyData` lambda only when invoking it returns
                        // true; a false result yields null, and the elvis then reports
                        // `EmptyDataNotDealException`.
                        processor.emptyData().takeIf { it.invoke() }
                            ?: dealResponseException(EmptyDataNotDealException(response.code), processor, selfProcessor, exceptionHandler)
                    } else {
                        onDataSuccessLoaded(it)
                        Log.d(TAG, "onNext:onDataSuccessLoaded -> 数据加载成功")
                    }
                } ?: kotlin.run {
                    // 判断数据空 没加载
                    processor.emptyData().takeIf { it.invoke() }
                        ?: dealResponseException(EmptyDataNotDealException(response.code), processor, selfProcessor, exceptionHandler)
                }
            }.onFailure {
                dealResponseException(CodeDealFailedException(response.code), processor, selfProcessor, exceptionHandler)
            }
        }
        // 空数据
        BaseEasyLibCore.RegisterNetworkModule.getDefaultCode().emptyDataCode() -> {
            kotlin.runCatching {
                Log.d(TAG, "onNext: emptyDataCode -> 空数据")
                processor.emptyData().takeIf { it.invoke() }
                    ?: dealResponseException(EmptyDataNotDealException(response.code), processor, selfProcessor, exceptionHandler)
            }.onFailure {
                dealResponseException(CodeDealFailedException(response.code), processor, selfProcessor, exceptionHandler)
            }
        }
        // Token过期
        BaseEasyLibCore.RegisterNetworkModule.getDefaultCode().loginExpired() -> {
            kotlin.runCatching {
                Log.d(TAG, "onNext: loginExpired -> 登录过期")
                processor.onTokenExpired().takeIf { it.invoke() }
                    ?: dealResponseException(CodeNotDealException(response.code), processor, selfProcessor, exceptionHandler)
            }.onFailure {
                dealResponseException(CodeDealFailedException(response.code), processor, selfProcessor, exceptionHandler)
            }
        }
        // 未找到
        BaseEasyLibCore.RegisterNetworkModule.getDefaultCode().notFoundCode() -> {
            kotlin.runCatching {
                Log.d(TAG, "onNext: notFoundCode -> 未找到")
                // Same rule as the other branches: a null result means `notFound` reported false,
                // so the code counts as unhandled.
                val finalResult = processor.notFound().takeIf { it.invoke() }
                if (finalResult == null) {
                    dealResponseException(CodeNotDealException(response.code), processor, selfProcessor, exceptionHandler)
                }
            }.onFailure {
                dealResponseException(CodeDealFailedException(response.code), processor, selfProcessor, exceptionHandler)
            }
        }
        // 已拒绝
        BaseEasyLibCore.RegisterNetworkModule.getDefaultCode().refuseCode() -> {
            kotlin.runCatching {
                Log.d(TAG, "onNext: refuseCode -> 被拒绝")
                processor.refused().takeIf { it.invoke() }
                    ?: dealResponseException(CodeNotDealException(response.code), processor, selfProcessor, exceptionHandler)
            }.onFailure {
                dealResponseException(CodeDealFailedException(response.code), processor, selfProcessor, exceptionHandler)
            }
        }
        // 其他
        else -> {
            // User-registered code processors are searched in iteration order and the first entry
            // whose code matches handles the response. For example, if a response has code 5001
            // and an entry registered with code 5001 exists, only that entry's `p` runs.
            if (BaseEasyLibCore.RegisterNetworkModule.getDefaultCustomCodeProcessor().isNotEmpty()) {
                BaseEasyLibCore.RegisterNetworkModule.getDefaultCustomCodeProcessor().forEach { (c, p) ->
                    if (c.code == response.code) {
                        kotlin.runCatching {
                            p.invoke()
                            Log.d(TAG, "onNext: defaultCustomCodeProcessor -> 使用自定义注册的Code处理器处理")
                        }.onFailure {
                            dealResponseException(
                                CodeDealFailedException(response.code,
                                    "Deal failed while use default custom code processor for register by user"),
                                processor, selfProcessor, exceptionHandler
                            )
                        }
                        // Returns from `dealResponse` itself, so `dealOtherCode` is skipped once a
                        // registered processor has matched, even if that processor threw.
                        return
                    }
                }
                // 没有匹配的自定义Code处理器
                dealOtherCode(response.code, response.msg, processor, selfProcessor, exceptionHandler)
            } else {
                // With no registered processors, every unknown code goes straight to the generic
                // path.
                dealOtherCode(response.code, response.msg, processor, selfProcessor, exceptionHandler)
            }
        }
    }

}


/**
 * 当后台给出的Code不是预定义的Code时，进行异常处理
 */
private fun dealOtherCode(code: Int, msg: String, processor: InnerExceptionDealProcessor, selfProcessor: SelfDealExceptionProcessor? = null,
    exceptionHandler: (e: Throwable) -> Boolean = { false }
) {
    Log.d(TAG, "dealOtherCode: 开始处理其他Code")
    // `run` is inline, so the `return` inside exits `dealOtherCode` and skips `onOtherCodeError`.
    run {
        // The caller's own `SelfDealExceptionProcessor` is consulted only when `hasProcess` is
        // true, and only the codes in its `codeRange` are taken over.
        selfProcessor?.takeIf { it.hasProcess() }?.apply {
            Log.d(TAG, "dealOtherCode: hasProcess -> 自定义范围处理Code")
            this.codeRange().forEach { itCode ->
                if (code == itCode.code) {
                    // 找到了一样的Code
                    Log.d(TAG, "dealOtherCode: 找到了一样的Code，开始处理")
                    kotlin.runCatching {
                        // A `codeProcessor` result of false means the caller declined the code,
                        // which is reported as `CodeNotDealException`.
                        if (!this.codeProcessor().invoke(code)) dealResponseException(CodeNotDealException(code), processor, selfProcessor, exceptionHandler)
                    }.onFailure {
                        dealResponseException(CodeDealFailedException(code), processor, selfProcessor, exceptionHandler)
                    }
                    return
                }
            }
            Log.d(TAG, "dealOtherCode: 没有找到一样的Code，继续处理")
        }
        kotlin.runCatching {
            Log.d(TAG, "dealOtherCode: 没有找到一样的Code，交给otherCodeError处理")
            // `takeUnless { it }` is non-null only when `onOtherCodeError` returns false, so
            // `apply` reports `CodeNotDealException` just in that case; true ends handling.
            processor.onOtherCodeError().invoke(code, msg).takeUnless { it }?.apply {
                dealResponseException(CodeNotDealException(code), processor, selfProcessor, exceptionHandler)
            }
        }.onFailure {
            dealResponseException(CodeDealFailedException(code), processor, selfProcessor, exceptionHandler)
        }
    }
}

/**
 * 处理异常
 * @param processor 异常处理接管器，注意，所有使用此方法的地方的对应处理方法均可在此处接管
 * @param exceptionHandler 自定义异常处理器
 */
private fun dealResponseException(e: Throwable, processor: InnerExceptionDealProcessor, selfProcessor: SelfDealExceptionProcessor? = null,
    exceptionHandler: (e: Throwable) -> Boolean = { false }
) {
    Log.d(TAG, "dealException: 发生异常，开始处理")
    // 自定义处理器是否处理
    if (exceptionHandler.invoke(e)) {
        Log.d(TAG, "dealException: 自定义异常处理器已处理，结束")
        return
    }
    Log.d(TAG, "dealException: 自定义异常处理器没有处理，开始处理 e: $e")
    // Branch order matters for subclasses: `ConnectException` is a `SocketException`, and
    // `SocketTimeoutException` is an `InterruptedIOException`, so all of them land in the
    // network-error branch.
    when (e) {
        // 自己处理时发生的异常的默认处理
        is CodeNotDealException,
        is CodeDealFailedException,
        is UndefinedCodeException,
        is EmptyDataNotDealException -> {
            // 特殊异常
            kotlin.runCatching {
                Log.d(TAG, "dealException: 处理过程中发生意外 + ${e.javaClass.simpleName}")
                processor.onErrorAll().invoke(e)
            }
        }
        // 连接不上、HTTP问题，交给网络异常回调处理
        is UnknownHostException -> {
            // 网络异常 没网
            kotlin.runCatching {
                // `UnknownHostException` usually means the host name could not be resolved, for
                // example when there is no network; it is sent to `onNetworkError`.
                Log.d(TAG, "dealException: UnknownHostException ")
                processor.onNetworkError().invoke(e)
            }
        }
        is TimeoutException,
        is InterruptedIOException,
        is ConnectException,
        is SocketException -> {
            // 网络异常 超时、连接异常
            Log.d(TAG, "dealException: TimeoutException、InterruptedIOException、ConnectException, SocketException ")
            kotlin.runCatching {
                processor.onNetworkError().invoke(e)
            }
        }
        // HTTP异常
        is HttpException -> {
            // HTTP status errors from Retrofit's RxJava3 adapter share the network-error callback
            // with connection failures.
            kotlin.runCatching {
                processor.onNetworkError().invoke(e)
            }
        }
        else -> {
            // 其他
            processor.onErrorAll().invoke(e)
        }
    }
}

/**
 * 可取消的请求，返回的订阅同时加入 container
 */
fun <T : Serializable> Any.requestCancelableData(
    requestBody: Observable<EasyResponse<T>>,
    onDataSuccessLoaded: (T) -> Unit = {},
    innerDealExceptionProcessor: InnerExceptionDealProcessor,
    selfDealProcessor: SelfDealExceptionProcessor? = null,
    allExceptionProcessor: (e: Throwable) -> Boolean = { false },
        container: DisposableContainer
): Disposable {
    // Uses the same response and error paths as `requestData`, but without a loading dialog or
    // ViewModel registration, and completion does nothing. With this `subscribe` overload, RxJava
    // adds the returned Disposable to `container` and removes it when the stream terminates. The
    // caller can dispose it directly or through the container.
    return requestBody.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ dealResponse(it, onDataSuccessLoaded, innerDealExceptionProcessor, selfDealProcessor, allExceptionProcessor) },
            { dealResponseException(it, innerDealExceptionProcessor, selfDealProcessor, allExceptionProcessor) }, {}, container)

}
