/*
 * Loads stored click records, waits 300 ms, builds an id-to-clicked map, publishes it to
 * ModelContent.clickedMap and both adapters, then launches a redraw of both adapters in the
 * fragment's lifecycle scope.
 */
package com.altetra.modelmodule.fragment.libfragments

import com.altetra.modelmodule.repository.ClickRecordStore
import com.belnovik.libcore.constant.ModelContent
import java.util.stream.Collectors
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

internal suspend fun updateClickedData(fragment: OfficialModelFragment) {
    // Each record's clickedId must be unique, because Collectors.toMap throws
    // IllegalStateException on a duplicate key.
    ClickRecordStore.getInstance().getClicked()
        .apply {
            delay(300)
            // Maps each clicked record's id to its clicked flag.
            val map = stream().collect(
                Collectors.toMap(
                    ClickedIdGetter,
                    ClickedFlagGetter
                )
            )
            ModelContent.clickedMap = map as MutableMap<Int, Boolean>
            fragment.meshAdapter.setClickedMap(ModelContent.clickedMap)
            fragment.t3dgsAdapter.setClickedMap(ModelContent.clickedMap)
            fragment.lifecycleScope.launch {
                refreshAdapters(fragment)
            }
        }
}
