package com.altetra.modelmodule.repository

import android.annotation.SuppressLint

import com.belnovik.libcore.base.KiriCoreRepository
import com.belnovik.libcore.network.bean.Model3DGSOrNerfProperties
import com.belnovik.libcore.network.bean.ModelProperties

import requestbody.RequestBodyBuilder
import requestbody.RequestBodyType

import sb.i0_2

import top.quanotra.mkbaselib.network.EasyResponse

/**
 * @Description:  模型（模型编辑）部分属性修改请求
 */
class ModelPropertiesRepository : KiriCoreRepository() {
    @SuppressLint("CheckResult")
    fun editProperty(serialize:String,changeType:Int,enable:Boolean,useSerializeParam:Boolean=false): i0_2<EasyResponse<String>> {
        return apiNew.editProperties(
            if (useSerializeParam) RequestBodyBuilder.build(
                "serialize" to serialize,"changeType" to changeType,"enable" to enable, type = RequestBodyType.JsonData
            )  else RequestBodyBuilder.build(
                "taskId" to serialize,"changeType" to changeType,"enable" to enable, type = RequestBodyType.JsonData
            )
        )

    }

    /**
     * The serialize value is passed straight to the fetch call, and no request body is built.
     */
    fun getModelProperties(serialize:String):i0_2<EasyResponse<ModelProperties>>{
        return apiNew.fetchModelProperties(serialize)
    }


    /**
     * Always keys the value as "taskId". There is no "serialize" option here, unlike editProperty.
     */
    @SuppressLint("CheckResult")
    fun edit3DGSOrNerfProperty(serialize: String,changeType:Int, enable: Boolean):i0_2<EasyResponse<String>>{
        return apiNew.edit3DGSOrNerfProperties(
            RequestBodyBuilder.build(
                "taskId" to serialize,"changeType" to changeType,"enable" to enable,
                type = RequestBodyType.JsonData
            )
        )
    }

    fun getModel3DGSOrNerfProperties(serialize:String):i0_2<EasyResponse<Model3DGSOrNerfProperties>>{
        return apiNew.fetchModel3DGSOrNerfProperties(serialize)
    }
}
