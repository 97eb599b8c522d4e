/*
 * Exposes the model-preview screen's server calls as callback-style methods. Each method builds a
 * request, mostly through mModel and in three methods directly through apiNew, then hands it to
 * requestData or requestCancelableData. Along with the request go a success lambda and exception
 * processors that route errors and specific response codes to the caller's callbacks. Several
 * export, share, purchase and delete calls show a progress indicator and dismiss the loading
 * dialog themselves. startSaveEdit reads the shared editing state in GltfConstant, builds a
 * CalculateRequest, serializes it with a fastjson exclusion filter and submits it through the
 * private editModel overload, while onCleared releases the scopes and disposable container owned
 * here.
 */
package com.altetra.modelmodule.vm

import android.app.Application
import android.text.TextUtils
import android.util.Log

import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.KiriBaseViewModel
import com.belnovik.libcore.network.JalsaLixAppNewApi
import com.belnovik.libcore.network.bean.Export3dgsBean
import com.belnovik.libcore.network.bean.Model3DGSOrNerfProperties
import com.belnovik.libcore.network.bean.ModelProperties
import com.belnovik.libcore.network.bean.ModelTaskInfo
import com.belnovik.libcore.network.bean.OfficialRecommendModelInfo
import com.belnovik.libcore.network.bean.RetopoParams
import com.belnovik.libcore.network.bean.ReviewParams
import com.altetra.modelmodule.bean.CalculateCrop
import com.altetra.modelmodule.bean.CalculateRequest
import com.altetra.modelmodule.bean.CalculateTint
import com.altetra.modelmodule.repository.ModelPreviewRepository
import com.altetra.modelmodule.ui.merge.gltf.constant.GltfConstant

import com.belnovik.libcore.network.ResponseCode
import com.altetra.modelmodule.bean.ExportState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.ActivityUtils
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.belnovik.libcore.R as LibCoreR

import com.alibaba.fastjson.serializer.SimplePropertyPreFilter

import io.reactivex.rxjava3.disposables.CompositeDisposable

import top.quanotra.dynamicdomainsupport.manage.DynamicDomainSupportHelper
import top.quanotra.mkbaselib.network.requestCancelableData
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor
import top.quanotra.mkbaselib.network.result.ResultApiCode
import top.quanotra.mkbaselib.network.result.SelfDealExceptionProcessor
import com.alibaba.fastjson.JSON
import com.belnovik.libcore.network.buildToRequestBody
import com.belnovik.libcore.network.RequestBodyType


/**
 * mModel, inherited from the base class, supplies most request bodies; this class adds the routing
 * of results and errors to caller callbacks.
 */
class ModelPreviewViewModel(app: Application) : KiriBaseViewModel<ModelPreviewRepository>(app) {

    /**
     * Resolved once when the view model is built; getSingleModelInfo, changeModelName and
     * updateTaskInfo3dgs call it directly instead of going through mModel.
     */
    val apiNew = DynamicDomainSupportHelper.getApi(JalsaLixAppNewApi::class.java)
    /**
     * Plain scopes not bound to the view model's lifecycle, which is why onCleared cancels both;
     * mainScope is the one used so the name-conflict dialog is built on the main thread.
     */
    val ioScope = CoroutineScope(Dispatchers.IO)
    val mainScope = CoroutineScope(Dispatchers.Main)
    /**
     * Created on first access; only the two rename requests register with it. Because onCleared
     * reads it, the container is created there even if no rename ever ran.
     */
    private val disposableContainer by lazy { CompositeDisposable() }

    /**
     * Disposes rename subscriptions and cancels both scopes before the base class cleanup runs.
     */
    override fun onCleared() {
        disposableContainer.dispose()
        ioScope.cancel()
        mainScope.cancel()
        super.onCleared()
    }

    /**
     * 获取模型详情
     * @param serialize 模型id
     * @param onSuccess 获取模型详情成功回调
     */
    fun getProperties(serialize: String, onFailed: () -> Unit, onSuccess: (ModelProperties) -> Unit) {
        // Errors go to ModelPreviewCallbackProcessor with onFailed; the parameter order here is
        // onFailed before onSuccess, unlike getScore, which sends the same properties request.
        requestData(
            requestBody = mModel.getModelProperties(serialize),
            onDataSuccessLoaded = {
                onSuccess(it)
            },
            innerDealExceptionProcessor = ModelPreviewCallbackProcessor(onFailed)
        )
    }

    /**
     * 获取模型详情【无感】
     * @param serialize 模型id
     * @param onSuccess 获取模型详情成功回调
     */
    fun getSingleModelInfo(serialize: String, onSuccess: (ModelTaskInfo) -> Unit, onFailed: () -> Unit) {
        // Goes straight to apiNew.fetchSingleModelInfo rather than mModel; the error side is
        // handed to ErrorAllInvokeProcessorFour with onFailed.
        requestData(
            requestBody = apiNew.fetchSingleModelInfo(serialize),
            onDataSuccessLoaded = { onSuccess(it) },
            innerDealExceptionProcessor = ErrorAllInvokeProcessorFour(onFailed)
        )
    }

    /**
     * 请求重拓扑
     */
    fun requestRetopo(
        retopoType: Int,
        email: String,
        serialize: String,
        ratio: Float,
        faceCount: Int,
        keepTexture: Boolean,
        textureSize: Int,
        quality: Int,
        keepUv: Boolean,
        onInProcessing: () -> Unit,
        onIsNotVIP: () -> Unit,
        onExportLimit: () -> Unit,
        failed: () -> Unit,
        success: () -> Unit
    ) {
        // success is used on data and also handed to EmptyDataAndErrorProcessor. The view model
        // itself is passed to CodeRangeDispatchProcessor alongside the VIP, in-processing and
        // export-limit callbacks, so which callback fires depends on the processor that takes the
        // response.
        requestData(
            requestBody = mModel.requestRetopo(retopoType, email, serialize, ratio, faceCount, keepTexture, textureSize, quality, keepUv),
            onDataSuccessLoaded = { success.invoke() },
            innerDealExceptionProcessor = EmptyDataAndErrorProcessor(success, failed),
            selfDealProcessor = CodeRangeDispatchProcessor(onIsNotVIP, onInProcessing, onExportLimit, this)
        )
    }

    /**
     * 获取简化减面时的上次结果
     */
    fun getLastRetopoParams(retopoId: Int, onFailed: () -> Unit, onSuccess: (RetopoParams) -> Unit) {
        // Fetches the parameters of a previous retopology by retopoId; errors go to
        // AllCallbacksProcessor with onFailed.
        requestData(
            requestBody = mModel.getLastRetopoParams(retopoId),
            onDataSuccessLoaded = {
                onSuccess(it)
            },
            innerDealExceptionProcessor = AllCallbacksProcessor(onFailed)
        )
    }

    /**
     * 获取官方模型详情
     * @param serialize 模型id
     * @param onSuccess 获取官方模型详情成功回调
     */
    fun getOfficialModelProperties(serialize: String, onFailed: () -> Unit, onSuccess: (OfficialRecommendModelInfo) -> Unit) {
        requestData(
            requestBody = mModel.getOfficialModelProperties(serialize),
            onDataSuccessLoaded = {
                onSuccess(it)
            },
            innerDealExceptionProcessor = ErrorHandlerProcessor(onFailed)
        )
    }

    /**
     * VIP导出模型
     */
    fun exportModelByVIP(serialize: String, onVIPExpired: () -> Unit, onSuccess: (String) -> Unit) {
        // Posts an empty string on showDialogEvent to raise the loading dialog before the request
        // starts; the success lambda dismisses it, and the view model is passed to
        // DismissLoadingCodeProcessor together with onVIPExpired.
        defaultEvent.showDialogEvent.postValue("")
        requestData(
            requestBody = mModel.exportModelByVIP(serialize),
            isShowProgressIndicator = true,
            onDataSuccessLoaded = {
                dismissLoadingDialog()
                onSuccess(it)
            },
            innerDealExceptionProcessor = DefaultExceptionProcessor(),
            selfDealProcessor = DismissLoadingCodeProcessor(onVIPExpired, this)
        )
    }

    /**
     * Relies on isShowProgressIndicator alone for the indicator; onBenefitsError is routed through
     * CodeRangeCallbackProcessor.
     */
    fun exportModelByPayBenefits(serialize: String, onBenefitsError: () -> Unit, onSuccess: (String) -> Unit) {
        requestData(
            requestBody = mModel.exportModelByPayBenefits(serialize),
            isShowProgressIndicator = true,
            onDataSuccessLoaded = { onSuccess(it) },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                // Every thrown error only dismisses the loading dialog and yields true; the caller
                // gets no failure callback from this path.
                override fun onErrorAll(): (Throwable) -> Boolean = {
                    dismissLoadingDialog()
                    true
                }
            },
            selfDealProcessor = CodeRangeCallbackProcessor(onBenefitsError)
        )
    }

    /**
     * 导出官方推荐模型
     */
    fun exportOfficialRecommendModel(serialize: String, onSuccess: (String) -> Unit) {
        // Takes no failure callback: errors only dismiss the loading dialog, so the caller hears
        // back only on success.
        requestData(
            requestBody = mModel.exportOfficialRecommendModel(serialize),
            isShowProgressIndicator = true,
            onDataSuccessLoaded = {
                dismissLoadingDialog()
                onSuccess(it)
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                override fun onErrorAll(): (Throwable) -> Boolean = {
                    dismissLoadingDialog()
                    true
                }
            }
        )
    }

    /**
     * 使用免广券导出自己的模型
     * @param serialize 要导出的模型序列号
     * @param onSuccess 成功回调
     */
    fun exportSelfModelByCoupons(serialize: String, onSuccess: (String) -> Unit) {
        // Same error handling as exportOfficialRecommendModel, where an error only dismisses the
        // loading dialog.
        requestData(
            requestBody = mModel.exportSelfModelByCoupons(serialize),
            isShowProgressIndicator = true,
            onDataSuccessLoaded = { onSuccess(it) },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                override fun onErrorAll(): (Throwable) -> Boolean = {
                    dismissLoadingDialog()
                    true
                }
            }
        )
    }

    /**
     * 获取3dgs模型
     * @param serialize 模型id
     * @param onSuccess 成功回调
     */
    fun get3DGSModel(serialize: String, onSuccess: (Export3dgsBean) -> Unit) {
        // The success lambda dismisses the dialog before handing over the Export3dgsBean; errors
        // only dismiss it.
        requestData(
            requestBody = mModel.get3DGSModel(serialize),
            isShowProgressIndicator = true,
            onDataSuccessLoaded = {
                dismissLoadingDialog()
                onSuccess(it)
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                override fun onErrorAll(): (Throwable) -> Boolean = {
                    dismissLoadingDialog()
                    true
                }
            }
        )
    }

    /**
     * 导出模型到用户邮箱
     */
    fun exportModelToUserEmail(exportType: Int, path: String, email: String, serialize: String, failed: () -> Unit, success: () -> Unit) {
        // success and failed are each handed to more than one processor, so the caller's two
        // callbacks stand for outcomes decided in several places.
        requestData(
            requestBody = mModel.exportModelToUserEmail(exportType, path, email, serialize),
            onDataSuccessLoaded = {
                success.invoke()
            },
            innerDealExceptionProcessor = EmptyDataAndErrorProcessor(success, failed),
            selfDealProcessor = SpecificCodeCallbackProcessor(failed)
        )
    }

    /**
     * 获取模型导出状态（未购买、免广券导出、单购导出、VIP导出）
     */
    fun getExportState(
        serialize: String,
        onNotPurchased: () -> Unit,
        onCouponsExported: () -> Unit,
        onSinglePurchaseExported: () -> Unit,
        onVipExported: () -> Unit,
        onError: () -> Unit
    ) {
        // The when has no else branch: a value matching none of the four ExportState codes invokes
        // no callback at all.
        requestData(
            requestBody = mModel.getExportState(serialize),
            isShowProgressIndicator = true,
            onDataSuccessLoaded = {
                when (it) {
                    ExportState.NotPurchased.code -> onNotPurchased.invoke()
                    ExportState.CouponsExported.code -> onCouponsExported.invoke()
                    ExportState.SinglePurchaseExported.code -> onSinglePurchaseExported.invoke()
                    ExportState.VipExported.code -> onVipExported.invoke()
                }
            },
            innerDealExceptionProcessor = NetworkErrorDismissProcessor(onError, this)
        )
    }

    /**
     * 查询导出进度，状态为0或3时表示仍在处理中
     */
    fun getExportStatus(exportId: Int, onFailed: () -> Unit, onProcessing: () -> Unit, onSuccess: (Int) -> Unit) {
        // Maps the status to a callback: null becomes onSuccess(-1), 0 and 3 call onProcessing,
        // and anything else passes through, so status 2 gives onSuccess(2) while status 3 gives
        // onProcessing().
        requestData(
            requestBody = mModel.getExportStatus(exportId),
            onDataSuccessLoaded = { status ->
                if (status == null) {
                    // return@requestData leaves only this lambda, skipping the status checks
                    // below.
                    onSuccess(-1)
                    return@requestData
                }
                if (status != 0 && status != 3) {
                    onSuccess(status)
                } else {
                    onProcessing()
                }
            },
            innerDealExceptionProcessor = EmptyDataRetryProcessor(onSuccess, onFailed)
        )
    }

    /**
     * 查询用户是否首次评分
     */
    fun getIsFirstUpdateScore(onFailed: () -> Unit, onSuccess: (String) -> Unit) {
        requestData(
            requestBody = mModel.checkUserScore(),
            onDataSuccessLoaded = { onSuccess.invoke(it) },
            innerDealExceptionProcessor = ErrorInvokeProcessor(onFailed)
        )
    }

    /**
     * 添加评价记录
     */
    fun addCommentRecord(onFailed: () -> Unit, onSuccess: (String) -> Unit) {
        requestData(
            requestBody = mModel.addCommentRecord(),
            onDataSuccessLoaded = { onSuccess.invoke(it) },
            innerDealExceptionProcessor = ErrorAllInvokeProcessor(onFailed)
        )
    }

    /** 模型名已存在: the hint the name dialogs show, on the top activity. */
    private fun showNameExistHint() = ActivityUtils.getTopActivity().let {
        CommonHintDialog(it).show(
            it.getString(LibCoreR.string.create_model_task_name_exists_title),
            it.getString(LibCoreR.string.create_model_task_name_exists_content),
            confirmText = it.getString(LibCoreR.string.ok),
            actionConfirm = {},
        )
    }

    /**
     * 修改模型属性名
     */
    fun changeModelName(serialize: String, modelNameString: String, onSuccess: () -> Unit) {
        // The body is a JSON object with keys serialize and name; the request is tied to
        // disposableContainer, so onCleared disposes it.
        requestCancelableData(
            requestBody = apiNew.changeModelNameAndTagEt(
                arrayOf("serialize" to serialize, "name" to modelNameString).buildToRequestBody(RequestBodyType.JsonData)
            ),
            onDataSuccessLoaded = {
                onSuccess.invoke()
            },
            innerDealExceptionProcessor = EmptyDataInvokeProcessor(onSuccess),
            selfDealProcessor = object : SelfDealExceptionProcessor() {
                // The list holds only the name-exists code from ResponseCode.Model.
                override fun codeRange(): MutableList<ResultApiCode> = mutableListOf(ResultApiCode(ResponseCode.Model.ModelTaskNameExist.code))

                // Returns true whichever code arrives; onSuccess is not invoked here, so on a
                // duplicate name the caller only sees the hint.
                override fun codeProcessor(): (Int) -> Boolean = { code ->
                    // 模型名已存在
                    if (code == ResponseCode.Model.ModelTaskNameExist.code) {
                        // Launched on mainScope so the dialog is created on the main thread; once
                        // onCleared has cancelled that scope, the launched block does not run.
                        mainScope.launch { showNameExistHint() }
                    }
                    true
                }
            },
            container = disposableContainer
        )
    }

    /**
     * 保存评分项
     */
    fun saveReviewState() {
        // Fire-and-forget: no progress indicator, an empty success lambda and
        // IgnoreErrorsProcessor for errors, so nothing is reported back.
        requestData(
            requestBody = mModel.saveReviewState(),
            isShowProgressIndicator = false,
            onDataSuccessLoaded = {},
            innerDealExceptionProcessor = IgnoreErrorsProcessor()
        )
    }

    /**
     * 提交评价并获取结果
     */
    fun updateScore(calculateId: Int, serialize: String, onFailed: () -> Unit, onSuccess: (String) -> Unit) {
        requestData(
            requestBody = mModel.updateScore(calculateId, serialize),
            onDataSuccessLoaded = { onSuccess.invoke(it) },
            innerDealExceptionProcessor = ErrorCallbackProcessor(onFailed)
        )
    }

    /**
     * 获取评价所需参数
     */
    fun getReviewParams(onSuccess: (ReviewParams) -> Unit, onFailed: () -> Unit = {}) {
        // onFailed defaults to a no-op, so callers that only need the parameters may omit it.
        requestData(
            requestBody = mModel.getReviewParams(),
            onDataSuccessLoaded = { onSuccess.invoke(it) },
            innerDealExceptionProcessor = ErrorAndNetworkInvokeProcessor(onFailed),
        )
    }

    /**
     * 检查任务状态
     */
    fun checkTaskStatus(onNormal: () -> Unit, onLimit: () -> Unit, onFailed: () -> Unit) {
        // onNormal is handed to all three paths (data, MultiCallbackProcessor and
        // CodeSwitchProcessor), while onLimit goes only to CodeSwitchProcessor.
        requestData(
            requestBody = mModel.checkTaskStatus(),
            onDataSuccessLoaded = {
                onNormal.invoke()
            },
            innerDealExceptionProcessor = MultiCallbackProcessor(onNormal, onFailed),
            selfDealProcessor = CodeSwitchProcessor(onLimit, onNormal)
        )
    }

    /**
     * 判断模型是否已购买
     */
    fun checkPurchased(serialize: String, onPurchased: () -> Unit, onNotPurchased: () -> Unit) {
        // The response is a Boolean: after the dialog is dismissed, true calls onPurchased and
        // false calls onNotPurchased.
        requestData(
            requestBody = mModel.checkPurchased(serialize),
            isShowProgressIndicator = true,
            onDataSuccessLoaded = {
                dismissLoadingDialog()
                if (it) onPurchased() else onNotPurchased()
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                override fun onErrorAll(): (Throwable) -> Boolean = {
                    dismissLoadingDialog()
                    true
                }
            },
        )
    }

    /**
     * 导出高斯模型到用户邮箱，OBJ格式传2，其他格式传1
     */
    fun export3dgsModelToUserEmail(taskId: String, email: String, exportType: String, failed: () -> Unit, success: (String) -> Unit) {
        // TextUtils.equals is case-sensitive, so "OBJ" gives 2 while "obj" gives 1.
        val exportTypeInt = if (TextUtils.equals(exportType, "OBJ")) 2 else 1
        requestData(
            requestBody = mModel.export3dgsModelToUserEmail(taskId, email, exportTypeInt),
            onDataSuccessLoaded = {
                success.invoke(it)
            },
            innerDealExceptionProcessor = EmptyStringCallbackProcessor(success, failed),
            selfDealProcessor = CallbackCodeProcessor(failed),
        )
    }

    /**
     * 获取模型分享链接
     */
    fun getShareModelUrl(serialize: String, onSuccess: (String) -> Unit) {
        // Same loading-dialog pattern as exportModelByVIP: posted before the request, dismissed on
        // success and on any error.
        defaultEvent.showDialogEvent.postValue("")
        requestData(
            requestBody = mModel.getShareModelUrl(serialize),
            isShowProgressIndicator = true,
            onDataSuccessLoaded = {
                dismissLoadingDialog()
                onSuccess(it)
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                override fun onErrorAll(): (Throwable) -> Boolean = {
                    dismissLoadingDialog()
                    true
                }
            }
        )
    }

    /**
     * Left empty, so this view model loads nothing by itself; every request starts from an
     * explicit call.
     */
    override fun autoLoadData() {
    }

    /**
     * 获取模型详情
     * @param serialize 模型id
     * @param onSuccess 获取模型详情成功回调
     */
    fun getScore(serialize: String, onSuccess: (ModelProperties) -> Unit, onFailed: () -> Unit) {
        // Same request as getProperties, but with onSuccess before onFailed and
        // ErrorAllInvokeProcessorThree handling errors.
        requestData(
            requestBody = mModel.getModelProperties(serialize),
            onDataSuccessLoaded = {
                onSuccess(it)
            },
            innerDealExceptionProcessor = ErrorAllInvokeProcessorThree(onFailed)
        )
    }

    /**
     * 删除模型
     */
    fun prepareDeleteModels(deleteIds: ArrayList<String>, onSuccessWhileDeleteModelTask: () -> Unit) {
        // Takes a list of serializes; NeRF tasks are deleted by task id through prepareDeleteNerf
        // instead.
        requestData(
            requestBody = mModel.deleteModelsBySerialize(deleteIds),
            isShowProgressIndicator = true,
            onDataSuccessLoaded = {
                dismissLoadingDialog()
                onSuccessWhileDeleteModelTask()
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                override fun onErrorAll(): (Throwable) -> Boolean = {
                    dismissLoadingDialog()
                    true
                }
                // An empty response counts as a successful delete: the dialog is dismissed and the
                // success callback runs, exactly as on data.
                override fun emptyData(): () -> Boolean = {
                    dismissLoadingDialog()
                    onSuccessWhileDeleteModelTask()
                    true
                }
            }
        )
    }

    /**
     * 删除NERF模型
     */
    fun prepareDeleteNerf(deleteIds: ArrayList<String>, onSuccessWhileDeleteModelTask: () -> Unit) {
        requestData(
            requestBody = mModel.deleteNerfByTaskId(deleteIds),
            isShowProgressIndicator = true,
            onDataSuccessLoaded = {
                dismissLoadingDialog()
                onSuccessWhileDeleteModelTask()
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                override fun onErrorAll(): (Throwable) -> Boolean = {
                    dismissLoadingDialog()
                    true
                }
                // Empty data is treated as a completed delete here as well.
                override fun emptyData(): () -> Boolean = {
                    dismissLoadingDialog()
                    onSuccessWhileDeleteModelTask()
                    true
                }
            }
        )
    }

    /**
     * 获取高斯详情
     * @param taskId 模型任务id
     * @param onSuccess 获取高斯详情成功回调
     * @param onFailed 获取高斯详情失败回调
     */
    fun getProperties3DGSOrNerf(taskId: String, onSuccess: (Model3DGSOrNerfProperties) -> Unit, onFailed: () -> Unit) {
        // Errors are routed to ErrorAllInvokeProcessorTwo with onFailed.
        requestData(
            requestBody = mModel.getModel3DGSOrNerfProperties(taskId),
            onDataSuccessLoaded = {
                onSuccess(it)
            },
            innerDealExceptionProcessor = ErrorAllInvokeProcessorTwo(onFailed)
        )
    }


    /**
     * 修改模型属性名  高斯模型 Nerf模型
     */
    fun updateTaskInfo3dgs(taskId: String, modelNameString: String, onSuccess: () -> Unit) {
        // Mirrors changeModelName for 3DGS and NeRF tasks: the JSON keys are taskId and name, and
        // the conflict code comes from ResponseCode.Nerf.
        requestCancelableData(
            requestBody = apiNew.modifyNerfInfo(
                arrayOf("taskId" to taskId, "name" to modelNameString).buildToRequestBody(RequestBodyType.JsonData)
            ),
            onDataSuccessLoaded = {
                onSuccess.invoke()
            },
            innerDealExceptionProcessor = NoOpErrorProcessor(),
            selfDealProcessor = object : SelfDealExceptionProcessor() {
                override fun codeRange(): MutableList<ResultApiCode> = mutableListOf(ResultApiCode(ResponseCode.Nerf.NerfTaskNameExist.code))
                override fun codeProcessor(): (Int) -> Boolean = { code ->
                    // 模型名已存在
                    if (code == ResponseCode.Nerf.NerfTaskNameExist.code) {
                        mainScope.launch { showNameExistHint() }
                    }
                    true
                }
            },
            container = disposableContainer
        )
    }

    /**
     * 编辑模型
     * @param request 模型参数
     * @param onSuccessEditModelTask 编辑模型成功回调
     */
    fun editModel(request: String, onSuccessEditModelTask: () -> Unit) {
        // Public overload taking only a success callback; startSaveEdit passes two lambdas and so
        // resolves to the private overload below, which also reports failure.
        requestData(
            requestBody = mModel.editModel(request),
            isShowProgressIndicator = true,
            onDataSuccessLoaded = {
                dismissLoadingDialog()
                onSuccessEditModelTask()
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                override fun onErrorAll(): (Throwable) -> Boolean = {
                    dismissLoadingDialog()
                    true
                }
                // Empty data is treated as a completed edit, the same as data.
                override fun emptyData(): () -> Boolean = {
                    dismissLoadingDialog()
                    onSuccessEditModelTask()
                    true
                }
            }
        )
    }

    /**
     * 保存模型编辑
     */
    fun startSaveEdit(serialize: String, originalCalculateId: Int, enableFillCrop: Boolean, rebakeTexture: Boolean, onFailed: () -> Unit, onSuccess: () -> Unit) {
        // aRequest collects the fields to send; list is a fastjson SimplePropertyPreFilter whose
        // excludes name the properties left out when aRequest is serialized.
        val aRequest = CalculateRequest()
        val list = SimplePropertyPreFilter()
        // These four flags come from the shared editing state in GltfConstant and decide which
        // optional blocks are sent.
        val rotateReset = GltfConstant.rotateReset()
        val cropReset = GltfConstant.cropReset()
        val myTintReset = GltfConstant.myTintReset()
        val hasRescaleEditForSave = GltfConstant.hasRescaleEditForSave()
        // 检查是否需要传calculateTint
        if (!myTintReset) {
            // 如果需要，则构建CalculateTint对象
            val calculateTint = CalculateTint()
            // 设置颜色参数
            calculateTint.tintParams = CalculateTint.Tintparams()
            // sendToWebData is force-unwrapped, so reaching this line while it is null throws
            // NullPointerException.
            calculateTint.tintParams?.copyFrom(GltfConstant.sendToWebData!!)
            // 将CalculateTint对象转换后添加到aRequest中
            aRequest.calculateTint = CalculateRequest.CalculateTint().apply {
                // The tint parameters travel as a JSON string inside the request, so the final
                // body holds JSON-encoded text nested in JSON.
                tintParams = JSON.toJSONString(calculateTint.tintParams)
            }
        } else {
            // The field name goes into the same list that is later passed with aRequest to JSON.toJSONString.
            list.excludes.add("calculateTint") // 添加到排除列表
        }

        // 检查是否需要传calculateCrop
        if (!(rotateReset && cropReset && !hasRescaleEditForSave)) {
            // 如果需要，则构建CalculateCrop对象
            val calculateCrop = CalculateCrop()
            // 设置旋转坐标和偏移值参数
            calculateCrop.rotatePointCoordinate.copyFrom(GltfConstant.originInitData?.rotatePointCoordinate!!)
            // This block runs unless rotation and crop are both at reset with no rescale edit; for
            // example, all reset but a rescale pending still sends the crop, with scale set below.
            // The !! throws if sendToWebData, its data or the vertices are null.
            calculateCrop.scopeCoordinate.copyFrom(GltfConstant.sendToWebData?.data?.vertices!!)
            // 利用旋转坐标更新偏移值参数
            calculateCrop.scopeCoordinate.copeFrom2(calculateCrop.rotatePointCoordinate)
            // 设置旋转角度参数
            calculateCrop.rotateDegrees.copyFrom(GltfConstant.sendToWebData?.data?.rotation!!)
            // 将CalculateCrop对象转换后添加到aRequest中
            aRequest.calculateCrop = CalculateRequest.CalculateCrop().apply {
                // Each coordinate group is serialized to its own JSON string before assignment,
                // the same way as the tint parameters.
                rotateDegrees = calculateCrop.rotateDegrees.let { JSON.toJSONString(it) }
                scopeCoordinate = calculateCrop.scopeCoordinate.let { JSON.toJSONString(it) }
                setEnableFillCrop(enableFillCrop)
                rotatePointCoordinate = calculateCrop.rotatePointCoordinate.let { JSON.toJSONString(it) }
                setRebakeTexture(rebakeTexture)
                // scale is set only when a rescale edit exists; otherwise it keeps whatever a new
                // CalculateRequest.CalculateCrop holds.
                if (hasRescaleEditForSave) {
                    this.scale = GltfConstant.rescaleScaleForSave()
                }
            }
        } else {
            // With the crop block skipped, its property name is excluded so no calculateCrop key
            // appears in the body.
            list.excludes.add("calculateCrop") // 添加到排除列表
        }

        // These two names are added to excludes on every path, whichever branches ran above.
        list.excludes.add("enableFillCrop")
        list.excludes.add("rebakeTexture")

        // 设置计算类型等其他参数
        aRequest.calculateType = GltfConstant.myCalculateType()
        Log.i(TAG, "startSaveEdit: 发送请求时的类型:${aRequest.calculateType}")
        aRequest.originalSerialize = serialize
        aRequest.originalCalculateId = originalCalculateId
        // Serialized from the same object and filter as the request below, so the logged text
        // matches what is sent.
        val originParams = JSON.toJSONString(aRequest, list)
        Log.i(TAG, "jdoe 发送的请求参数:$originParams")
        // Three arguments select the private editModel; on success the crop-confirmed event is
        // posted with true through LiveEventBus, so its subscribers are notified before onSuccess
        // runs.
        editModel(JSON.toJSONString(aRequest, list), {
            Log.i(TAG, "jdoe 生成模型成功")
            LiveEventBus.get("EVENT_MODEL_CROP_CONFIRMED_CLOSE_PREVIEW", Boolean::class.java).post(true)
            onSuccess()
        }, {
            // 模型生成失败
            Log.i(TAG, "jdoe 生成模型失败")
            onFailed()
        })
    }

    /**
     * 编辑模型
     * @param aRequest 模型参数
     * @param onEditSuccess 编辑模型成功回调
     * @param onEditFailed 编辑模型失败回调
     */
    private fun editModel(aRequest: String, onEditSuccess: () -> Unit, onEditFailed: () -> Unit) {
        // The loading dialog is shown here as well as through isShowProgressIndicator; each
        // outcome handled below dismisses it before calling back.
        showLoadingDialog("")
        requestData(
            requestBody = mModel.editModel(aRequest),
            isShowProgressIndicator = true,
            onDataSuccessLoaded = {
                ioScope.launch {
                }
                dismissLoadingDialog()
                onEditSuccess()
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                // Any error dismisses the dialog and calls onEditFailed; within startSaveEdit this
                // is the only route by which its onFailed is reached.
                override fun onErrorAll(): (Throwable) -> Boolean = {
                    dismissLoadingDialog()
                    onEditFailed()
                    true
                }
                // An empty response counts as success, as in the public overload.
                override fun emptyData(): () -> Boolean = {
                    dismissLoadingDialog()
                    onEditSuccess()
                    true
                }
            }
        )
    }

}
