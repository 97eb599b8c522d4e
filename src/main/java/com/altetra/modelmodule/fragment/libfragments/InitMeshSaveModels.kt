/*
 * Forwards the given model list unchanged to fastSaveOfficial.
 */
package com.altetra.modelmodule.fragment.libfragments

import com.belnovik.libcore.network.bean.OfficialRecommendModelInfo
import com.belnovik.libcore.dbcenter.quick.QuickModelSerializeNameOperator

/**
 * Persists the list through QuickModelSerializeNameOperator.fastSaveOfficial, same as init3dgsSaveModels.
 */
suspend fun initMeshSaveModels(models: List<OfficialRecommendModelInfo>) {
    // Unlike init3dgsSaveAndLoadMore, no page-size check follows, so a short list never ends
    // paging.
    QuickModelSerializeNameOperator.fastSaveOfficial(models)
}
