package com.altetra.modelmodule.fragment.libfragments

import com.belnovik.libcore.network.bean.OfficialRecommendModelInfo
import com.belnovik.libcore.dbcenter.quick.QuickModelSerializeNameOperator

/**
 * Persists the whole list through QuickModelSerializeNameOperator.fastSaveOfficial, including an empty one.
 */
suspend fun init3dgsSaveModels(models: List<OfficialRecommendModelInfo>) {
    QuickModelSerializeNameOperator.fastSaveOfficial(models)
}
