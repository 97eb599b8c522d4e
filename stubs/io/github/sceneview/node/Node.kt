// Stand-in for SceneView (not served by any registry): the scene node type that rememberNodes holds.
package io.github.sceneview.node

import com.google.android.filament.Engine

open class Node(val engine: Engine)
