/*
 * Runs one of four actions on target, chosen by stateIndex, with flag as its single input. Index 0
 * shows or hides detected planes on a map model. Index 1 builds a connection-timeout report and
 * raises it as an SQL error. Index 2 signals a channel when flag is true, and any other index
 * builds a scene environment from a bundled light asset. The secondary constructor fixes index 2
 * for a SignalSource.
 */
package unnamed

import android.database.SQLException
import com.google.android.filament.IndirectLight
import com.google.android.filament.utils.KTX1Loader
import com.google.ar.core.Plane

class ObserverAction(
    @JvmField val target: Any?,
    @JvmField val flag: Boolean,
    @JvmField val stateIndex: Byte
) : Action2 {
    constructor(flag: Boolean, target: SignalSource) : this(target, flag, (2).toByte())

    override fun invoke(): Any? {
        var light: IndirectLight? = null
        val a1 = KotlinUnit.INSTANCE
        when (stateIndex) {
            (0).toByte() -> {
                val k = target as MapModel
                // Both the model and each plane node are compared with flag first, so update runs
                // only on nodes whose visibility actually changes.
                if (k.planesVisible != flag) {
                    k.planesVisible = flag
                    for (p in (k.planeTracker.nodes as LinkedHashMap<Plane, PlaneEntry>).entries) {
                        val ah = p.component2().node
                        if (ah.visible != flag) {
                            ah.visible = flag
                            ah.update()
                        }
                    }
                }
            }
            (1).toByte() -> {
                val ow = target as PoolOwner
                // A true flag names a reader connection and a false one a writer. The report then
                // appends the writer pool dump before the reader pool dump.
                val s = if (flag) "reader" else "writer"
                val sb = StringBuilder()
                sb.append("Timed out attempting to acquire a $s connection.")
                sb.append("\n\nWriter pool:\n")
                ow.writerPool.dump(sb)
                sb.append("Reader pool:\n")
                ow.readerPool.dump(sb)
                val s1 = sb.toString()
                try {
                    SqlExecutor.raise(5, s1)
                    throw NullPointerException()
                } catch (e: SQLException) {
                    e.printStackTrace()
                    throw e
                }
            }
            (2).toByte() -> {
                val cm1 = target as SignalSource
                if (flag) {
                    val cj = cm1.channel()
                    // When the channel is null or flag is false, nothing is sent and the action
                    // still returns Unit.
                    if (cj != null) {
                        (cj as ScopeHolder).send(a1)
                    }
                }
            }
            else -> {
                val lz = target as CameraStreamState
                val environment = KTX1Loader.createIndirectLight(
                    lz.engine,
                    AssetLoader.readAsset(lz.context.getAssets(), "environments/neutral/neutral_ibl.ktx")
                )
                val indirectLight = environment.indirectLight
                // If the loaded asset has no indirect light, light stays null and the environment
                // is created without one. Otherwise its intensity is set to 10000 before use.
                if (indirectLight != null) {
                    indirectLight.setIntensity(10000f)
                    light = indirectLight
                }
                return SceneUtils.createEnvironment(
                    lz.engine,
                    flag,
                    light,
                    ListUtils.listOf(environment.cubemap),
                    24
                )
            }
        }
        return a1
    }
}
