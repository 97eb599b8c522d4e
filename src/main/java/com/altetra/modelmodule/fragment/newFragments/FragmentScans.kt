package com.altetra.modelmodule.fragment.newFragments

import android.util.Log

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.belnovik.libcore.R
import com.belnovik.libcore.network.bean.ModelTaskInfo
import com.belnovik.libcore.room.old.operator.QuickModelCroppedSerializeOperator

import dialog.LoadingDialogController

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

import kotlin.jvm.internal.FunctionAdapter

import repository.ModelRepository

import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.visible
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

fun FragmentScans.network_unavailable() {
    ToastUtils.P(R.string.network_unavailable)
}

internal class FunctionObserver(private val function: (Any?) -> Any?) :
    Observer<Any?>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Two wrappers count as equal when they wrap the same function, so a wrapper built anew can
     * still find and remove an observer registered earlier.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
    }

    /**
     * Hashes the wrapped function, which keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}

internal class ErrorDealProcessor(
    private val callback: () -> Unit,
    private val scans: FragmentScans
) :
    InnerExceptionDealProcessor {

    override fun onErrorAll(): (Throwable) -> Boolean {
        // The callback runs before logging, and every throwable gets true back.
        return { e1 ->
            // 对其他异常的处理
            callback.invoke()
            e1.printStackTrace()
            Log.i(scans.TAG, "getErrorCode: onErrorAll 获取到的异常:${e1.message}")
            true
        }
    }
}

internal class DataLoadedRefreshTask(private val list: List<ModelTaskInfo>) {
    suspend fun run() {
        ModelRepository.loadModelTasks(list)
        list.forEach {
            // Only tasks whose calculateName contains "to Mesh" take part, and the repository load
            // above has already finished.
            if (it.calculateName.contains("to Mesh")) {
                LoadingDialogController.run {
                    if (this.isShowing()) {
                        // The flag is cleared before croppedNew, so while it stays cleared a later
                        // matching task in the same list skips this block.
                        setShowing(false)
                        QuickModelCroppedSerializeOperator.getInstance().croppedNew(it.serialize)
                    }
                }
            }
        }

    }
}

internal class DataLoadMoreTask(private val list: List<ModelTaskInfo>) {
    suspend fun run() {
        ModelRepository.loadModelTasks(list)
    }
}

/**
 * 每个条目只占一列
 */
internal class SingleSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return 1
    }
}

internal class SaveSuccessToastOperate6(private val scans: FragmentScans) {
    fun run() {
        scans.dismissProgressDialog()
        ToastUtils.P(R.string.common_saved_to_local)
    }
}

internal class SaveFailedToastOperate6(private val scans: FragmentScans) {
    fun run() {
        scans.dismissProgressDialog()
        ToastUtils.S("Save Failed")
    }
}

internal class ScrollToTopTask(private val scope: CoroutineScope, private val scans: FragmentScans) {
    suspend fun run() {
        delay(2000)
        scans.mBinding.rvLoadingAnim.E()
        // Any exception from scrolling is swallowed, so the loading view is still hidden and the
        // button restored.
        runCatching {
            scans.mBinding.recyclerView.layoutManager?.scrollToPosition(0)
        }
        scans.mBinding.rvLoadingAnim.gone()
        scans.mBinding.rvLoadBtn.visible()
        // Cleared last, so a new load-more request can start only after the views are reset.
        scans.setLoadMoreRequested(false)
    }
}

internal class SaveSuccessToastOperate7(private val scans: FragmentScans) {
    fun run() {
        scans.dismissProgressDialog()
        ToastUtils.P(R.string.common_saved_to_local)
    }
}

internal class SaveFailedToastOperate7(private val scans: FragmentScans) {
    fun run() {
        scans.dismissProgressDialog()
        ToastUtils.S("Save Failed")
    }
}
