package com.altetra.modelmodule.fragment.libfragments

import com.belnovik.libcore.network.bean.OfficialRecommendModelInfo
import repository.ModelRepository

/**
 * Persists the list through ModelRepository, same as initMeshSaveModels.
 */
suspend fun initMeshSaveModelsAlt(models: List<OfficialRecommendModelInfo>) {
    ModelRepository.saveModels(models)
}
