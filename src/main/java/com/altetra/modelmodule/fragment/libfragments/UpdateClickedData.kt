package com.altetra.modelmodule.fragment.libfragments

import com.altetra.modelmodule.repository.ClickRecordStore
import com.belnovik.libcore.constant.ModelContent
import java.util.stream.Collectors
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun updateClickedData(fragment: OfficialModelFragment) {
    ClickRecordStore.instance().getClickedList()
        .apply {
            // The list is read before this pause, so records added meanwhile are missed.
            delay(300)
            // Maps each clicked record's id to its clicked flag.
            val map = stream().collect(
                Collectors.toMap(
                    ClickedIdGetter,
                    ClickedFlagGetter
                )
            )
            // Stored globally first so both adapters receive the same map.
            ModelContent.clickedMap = map
            fragment.recommendAdapter.updateClickedMap(ModelContent.clickedMap)
            fragment.hotAdapter.updateClickedMap(ModelContent.clickedMap)
            fragment.lifecycleScope.launch {
                refreshAdapters(fragment)
            }
        }
}
