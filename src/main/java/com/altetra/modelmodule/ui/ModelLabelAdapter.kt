/*
 * Supplies a flow layout with one view per model tag: each position inflates the label layout and
 * shows the text ModelLabelHelper returns for the tag name.
 */
package com.altetra.modelmodule.ui

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.belnovik.libcore.databinding.ViewModelUploadOrEditLabelBinding
import com.belnovik.libcore.helper.ModelLabelHelper
import com.belnovik.libcore.network.bean.ModelTagInfo
import com.altetra.modelmodule.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/**
 * 模型标签适配器
 */
class ModelLabelAdapter(modelLabelList: List<ModelTagInfo>, private val activity: AiNerfUploadActivity) :
    TagAdapter<ModelTagInfo>(modelLabelList) {

    override fun getView(parent: FlowLayout, position: Int, label: ModelTagInfo): View {
        // Inflates with no parent and without attaching, so the view comes back unattached for the
        // caller to add.
        val mBinding: ViewModelUploadOrEditLabelBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.view_model_upload_or_edit_label, null, false
        )
        mBinding.actvModelLabel.setText(ModelLabelHelper.getLabelInfo(label.tagName))
        return mBinding.root
    }

}
