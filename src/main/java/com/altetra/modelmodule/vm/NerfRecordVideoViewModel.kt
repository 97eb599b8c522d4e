/*
 * View model that ties NerfRecordVideoRepository to KiriBaseViewModel through its type parameter
 * and adds no logic of its own.
 */
package com.altetra.modelmodule.vm

import android.app.Application
import com.belnovik.libcore.base.KiriBaseViewModel
import com.altetra.modelmodule.repository.NerfRecordVideoRepository

class NerfRecordVideoViewModel(app: Application) :
    KiriBaseViewModel<NerfRecordVideoRepository>(app) {
    /**
     * The body is empty, so a call here loads no data.
     */
    override fun autoLoadData() {

    }
}
