package com.altetra.modelmodule.ui.merge.gltf.edit

/** The gltf edit tool whose history undo/redo acts on. */
enum class ActiveTool { NONE, ROTATE, CROP, TEXTURE, RESCALE }
