/*
 * Launches a coroutine that runs after product card data is fetched and opens the upload dialog
 * over the top activity. It dismisses the progress dialog through the fragment's main scope. It
 * marks only the first card as loading. Any upload dialog already held in uploadModelHelper is
 * dismissed and cleared before a new one is built and shown.
 */
package com.altetra.modelmodule.fragment.newFragments

import android.util.Log
import com.belnovik.libcore.bean.CardInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.belnovik.libcore.widget.dialog.ModelUploadDialog
import com.blankj.utilcode.util.ActivityUtils

    private  fun CoroutineScope.upgradeVipCoroutine2(
        __this__: FragmentScans,
        handledList: List<CardInfo>,
        detailList: String?,
        modelPath: String,
        param: String,
        name: String?,
        verify: Boolean,
        onlyLocalRelation: Boolean,
        limit: Int,
        machineID: String?,
        boxRequest: Boolean,
    ) = launch {
        // This runs as its own coroutine, so the rest of this block does not wait for the
        // dismissal.
        __this__.mainScope.launch {
            __this__.dismissProgressDialog()
        }
        ArrayList<CardInfo>()
        Log.i("FragmentScans", "upgradeVip: 获取商品数据成功:$handledList")
        // All flags are cleared first, so only the first card is left loading.
        handledList.iterator().forEach {
            it.loading = false
        }
        // The list must not be empty, because this index sits outside the try block.
        handledList[0].loading = true
        try {
            if (__this__.uploadModelHelper != null) {
                __this__.uploadModelHelper?.dismiss()
                __this__.uploadModelHelper = null
            }
            // A null top activity throws here, inside the try, so no dialog is created.
            val activity = ActivityUtils.getTopActivity()!!
            __this__.uploadModelHelper = ModelUploadDialog(
                    activity,
                    handledList,
                    detailList,
                    modelPath,
                    param,
                    name,
                    verify,
                    onlyLocalRelation,
                    limit,
                    machineID,
                    boxRequest
                ).setOnDismissListener {
                }
            __this__.uploadModelHelper?.show()
        } catch (t: Throwable) {

        }
    }
