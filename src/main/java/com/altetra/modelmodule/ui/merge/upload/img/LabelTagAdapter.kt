/*
 * Shows tags as views in a flow layout. The base adapter holds the list, and for each position
 * getView builds one label view whose text comes from the tag's name.
 */
package com.altetra.modelmodule.ui.merge.upload.img

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.belnovik.libcore.R
import com.belnovik.libcore.helper.ModelLabelHelper
import com.belnovik.libcore.network.bean.ModelTagInfo
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.belnovik.libcore.databinding.ViewModelUploadOrEditLabelBinding

class LabelTagAdapter(list: List<ModelTagInfo?>?, private val activity: UploadPhotoImgActivity) :
    TagAdapter<ModelTagInfo>(list) {
    override fun getView(parent: FlowLayout, position: Int, t: ModelTagInfo): View {
        // The view is inflated with no parent and without attaching, so the flow layout adds the
        // returned root itself. The !! throws if no binding is produced.
        val tvTag = DataBindingUtil.inflate<ViewModelUploadOrEditLabelBinding>(
            LayoutInflater.from(activity), R.layout.view_model_upload_or_edit_label, null,
            false
        )!!
        tvTag.tvLabel.text = ModelLabelHelper.getLabelInfo(t.tagName)
        return tvTag.root
    }


}
