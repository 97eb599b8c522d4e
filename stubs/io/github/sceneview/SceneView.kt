// Stand-in for SceneView (not served by any registry): the engine and node list a Compose scene remembers.
package io.github.sceneview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.google.android.filament.Engine
import io.github.sceneview.node.Node

/** One engine for the composition's lifetime, destroyed when it leaves. */
@Composable
fun rememberEngine(): Engine {
    val engine = remember { Engine.create() }
    DisposableEffect(engine) { onDispose { engine.destroy() } }
    return engine
}

@Composable
fun rememberNodes(): SnapshotStateList<Node> = remember { mutableStateListOf() }
