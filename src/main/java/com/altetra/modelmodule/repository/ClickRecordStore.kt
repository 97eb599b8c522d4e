package com.altetra.modelmodule.repository

import com.belnovik.libcore.room.AppDatabase
import com.belnovik.libcore.room.old.entity.ClickOfficialModelParamEntity
import kotlinx.coroutines.flow.first

/**
 * Which official models the user has opened, kept in the click_official_model_param table.
 */
class ClickRecordStore private constructor() {
    private val dao get() = AppDatabase.getOrCreateDatabase().getClickOfficialModelParamDao()

    /** Records a click on model [clickedId], replacing any earlier record of it. */
    suspend fun saveClick(clickedId: Int, entity: ClickOfficialModelParamEntity) {
        dao.deleteByClickedId(clickedId)
        dao.insert(entity)
    }

    suspend fun getClicked(): List<ClickOfficialModelParamEntity> = dao.getAll().first()

    companion object {
        private val store = ClickRecordStore()

        fun getInstance() = store
    }
}
