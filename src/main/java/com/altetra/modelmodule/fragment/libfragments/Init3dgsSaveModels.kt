package com.altetra.modelmodule.fragment.libfragments

import com.belnovik.libcore.network.bean.OfficialRecommendModelInfo
import repository.ModelRepository

/**
 * Persists the whole list through ModelRepository, including an empty one.
 */
suspend fun init3dgsSaveModels(models: List<OfficialRecommendModelInfo>) {
    ModelRepository.saveModels(models)
}
