/*
 * Loads and edits a model's properties through the repository, and pairs each request with one of
 * the sibling result processors. Loaded data is published on two lazily created MKLiveData events
 * through postValue. Edits report back through a callback from the caller instead. Both edit calls
 * pass the same onSuccess to their processor, so an empty response counts as success too.
 */
package com.altetra.modelmodule.vm

import android.app.Application

import com.belnovik.libcore.base.KiriBaseViewModel
import com.belnovik.libcore.network.bean.Model3DGSOrNerfProperties
import com.belnovik.libcore.network.bean.ModelProperties
import com.altetra.modelmodule.repository.ModelPropertiesRepository

import top.quanotra.mkbaselib.livedata.MKLiveData
import top.quanotra.mkbaselib.network.requestData

class ModelPropertiesViewModel(app: Application) : KiriBaseViewModel<ModelPropertiesRepository>(app) {

    /**
     * Nothing loads on its own, so callers must start loads with getProperties or
     * getProperties3DGSOrNerf.
     */
    override fun autoLoadData() {
    }

    /**
     * Gets a value only when a standard property load succeeds. A failed load posts nothing here.
     */
    val propertiesLoadedEvent: MKLiveData<ModelProperties> by lazy { MKLiveData() }

    /**
     * Gets the 3DGS-or-Nerf properties, keyed by taskId rather than serialize. It is posted only
     * on success.
     */
    val properties3DGSOrNerfLoadedEvent: MKLiveData<Model3DGSOrNerfProperties> by lazy { MKLiveData() }

    /**
     * 编辑3DGS或nerf模型参数
     */
    fun edit3DGSOrNerfProperty(serialize: String, index: Int, value: Boolean, onSuccess: () -> Unit) {
        // onSuccess runs on loaded data. The processor also calls it when it is asked for its
        // empty-data handler, so both paths can reach it.
        requestData(
            mModel.edit3DGSOrNerfProperty(serialize, index, value), onDataSuccessLoaded = {
                onSuccess.invoke()
            }, innerDealExceptionProcessor = Edit3DGSOrNerfResultProcessor(onSuccess)
        )
    }

    /**
     * 编辑模型参数
     * @param serialize 模型的serialize
     * @param index 参数所在的索引值（序号）
     * @param newValueIsT 参数修改后的值属于T还是F
     * @param isSharePrivate 是否是quickshare私密分享
     * @param onSuccess 成功后回调
     */
    fun editProperty(serialize: String, index: Int, newValueIsT: Boolean, isSharePrivate: Boolean, onSuccess: () -> Unit) {
        // isSharePrivate is passed straight to the repository. An empty response runs onSuccess
        // through EditPropertyResultProcessor.
        requestData(
            mModel.editProperty(serialize, index, newValueIsT, isSharePrivate), onDataSuccessLoaded = {
                onSuccess.invoke()
            }, innerDealExceptionProcessor = EditPropertyResultProcessor(onSuccess)
        )
    }

    /**
     * @param serialize 模型的serialize
     */
    fun getProperties(serialize: String) {
        // A failure goes to a processor that returns true for all errors, so observers of
        // propertiesLoadedEvent see no update.
        requestData(
            mModel.getModelProperties(serialize), onDataSuccessLoaded = {
                propertiesLoadedEvent.postValue(it)
            }, innerDealExceptionProcessor = GetPropertiesErrorProcessor()
        )
    }

    /**
     * 获取3DGS或nerf模型参数
     * @param taskId 模型的taskId
     */
    fun getProperties3DGSOrNerf(taskId: String) {
        requestData(
            mModel.getModel3DGSOrNerfProperties(taskId),
            onDataSuccessLoaded = { properties3DGSOrNerfLoadedEvent.postValue(it) },
            innerDealExceptionProcessor = GetProperties3DGSOrNerfErrorProcessor()
        )
    }
}
