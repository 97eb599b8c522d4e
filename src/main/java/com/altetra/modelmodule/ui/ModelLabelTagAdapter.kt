/*
 * Builds the tag views for a FlowLayout. Each ModelTagInfo becomes a label inflated from
 * view_model_upload_or_edit_label. The label's text comes from ModelLabelHelper.getLabelInfo
 * applied to the tag name.
 */
package com.altetra.modelmodule.ui

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.belnovik.libcore.databinding.ViewModelUploadOrEditLabelBinding
import com.belnovik.libcore.helper.ModelLabelHelper
import com.belnovik.libcore.network.bean.ModelTagInfo
import com.altetra.modelmodule.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/***
 * 模型标签 自定义View 的Adapter
 */
class ModelLabelTagAdapter(modelLabelList: List<ModelTagInfo>, private val activity: ModelUploadActivity) :
    TagAdapter<ModelTagInfo>(modelLabelList) {

    override fun getView(parent: FlowLayout, position: Int, t: ModelTagInfo): View {
        // The view is inflated with no parent and is not attached, so the FlowLayout adds the
        // returned root itself. The cast throws if the layout produces another binding class.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(activity),
            R.layout.view_model_upload_or_edit_label, null, false
        ) as ViewModelUploadOrEditLabelBinding
        binding.actvModelLabel.text = ModelLabelHelper.getLabelInfo(t.tagName)
        return binding.root
    }

}
