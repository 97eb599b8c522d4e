/*
 * Tags that tell regular model exports apart from 3D camera NeRF exports.
 */
package com.belnovik.libcore.constant

object ExportLinkType {
 const val Model = "Model"  //模型
 const val DevNerf = "DevNerf"  //3D相机nerf
}
