/*
 * Wraps the apiNew property endpoints for a model. The two reads pass the serialize straight
 * through, and the two edits send a JSON body made of the id, changeType and enable. Each method
 * returns the apiNew Observable as is, with no timeout or threading added, so the caller
 * subscribes and handles errors.
 */
package com.altetra.modelmodule.repository

import android.annotation.SuppressLint

import com.belnovik.libcore.base.KiriCoreRepository
import com.belnovik.libcore.network.bean.Model3DGSOrNerfProperties
import com.belnovik.libcore.network.bean.ModelProperties

import com.belnovik.libcore.network.RequestBodyType

import io.reactivex.rxjava3.core.Observable

import top.quanotra.mkbaselib.network.EasyResponse
import com.belnovik.libcore.network.buildToRequestBody

/**
 * @Description:  模型（模型编辑）部分属性修改请求
 */
class ModelPropertiesRepository : KiriCoreRepository() {
    @SuppressLint("CheckResult")
    fun editProperty(serialize:String,changeType:Int,enable:Boolean,useSerializeParam:Boolean=false): Observable<EasyResponse<String>> {
        // The id goes under "serialize" only when useSerializeParam is true. With the default
        // false it goes under "taskId", the same key that edit3DGSOrNerfProperty always uses.
        return apiNew.editProperties(
            if (useSerializeParam) arrayOf(
                "serialize" to serialize,"changeType" to changeType,"enable" to enable
            ).buildToRequestBody(RequestBodyType.JsonData)  else arrayOf(
                "taskId" to serialize,"changeType" to changeType,"enable" to enable
            ).buildToRequestBody(RequestBodyType.JsonData)
        )

    }

    fun getModelProperties(serialize:String):Observable<EasyResponse<ModelProperties>>{
        return apiNew.fetchModelProperties(serialize)
    }


    @SuppressLint("CheckResult")
    fun edit3DGSOrNerfProperty(serialize: String,changeType:Int, enable: Boolean):Observable<EasyResponse<String>>{
        return apiNew.edit3DGSOrNerfProperties(
            arrayOf(
                "taskId" to serialize,"changeType" to changeType,"enable" to enable
            ).buildToRequestBody(RequestBodyType.JsonData)
        )
    }

    fun getModel3DGSOrNerfProperties(serialize:String):Observable<EasyResponse<Model3DGSOrNerfProperties>>{
        return apiNew.fetchModel3DGSOrNerfProperties(serialize)
    }
}
