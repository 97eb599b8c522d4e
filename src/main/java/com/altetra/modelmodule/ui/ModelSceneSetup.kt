/*
 * Builds a textured scene from the loaded object data, sets the viewer's background, crop
 * orientation, highlight and crop-box styling, and adds the viewer to the layout. After a delay it
 * hides the progress dialog and runs initParams.
 */
package com.altetra.modelmodule.ui

import com.belnovik.model.viewer.Color
import com.belnovik.model.viewer.ObjectData
import com.belnovik.model.viewer.model.sub.ObjTextureModel

/** 初始化模型查看页的 3D 场景，延迟后关闭加载框并初始化参数。 */
internal suspend fun ModelPreviewActivity.setUpModelScene(objectData: ObjectData){
    val model = ObjTextureModel(objectData)
    mModelView.initScene(model)
    mModelView.setBackgroundColor(Color(0x1E1E1E))
    mModelView.setDefaultCropOrientation(3)
    mModelView.faceHighLightColor(Color(0x00E3E3, 0.3f))
    mModelView.cropBoxLineColor(Color(0xFFFFFF, 0.4f))
    mModelView.cropBoxLineWidth(10f)
    mBinding.flModelViewer.addView(mModelView)

    // initParams runs only inside this delayed block, after the progress dialog is hidden and the
    // viewer has been added to the layout.
    post(1500){
        dismissProgressDialog()
        initParams()
    }

}
