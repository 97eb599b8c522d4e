package com.altetra.modelmodule.fragment.libfragments

import com.belnovik.libcore.network.bean.OfficialRecommendModelInfo
import kotlinx.coroutines.launch
import com.belnovik.libcore.dbcenter.quick.QuickModelSerializeNameOperator

/**
 * The page is always saved; the load-more change only follows the save.
 */
suspend fun init3dgsSaveAndLoadMore(models: List<OfficialRecommendModelInfo>, fragment: OfficialModelFragment) {
    QuickModelSerializeNameOperator.fastSaveOfficial(models)
    // Fewer than a full page means there is nothing more to load
    if (models.size < 14) {
        // Launched on the fragment's scope, not awaited here.
        fragment.mainScope.launch {
            init3dgsLoadMore(fragment)
        }
    }
}
