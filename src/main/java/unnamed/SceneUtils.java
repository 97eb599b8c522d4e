/*
 * Sets up Filament and builds Scene objects with an optional plain-colour skybox and a texture
 * list without duplicates. Class loading initializes gltfio, Filament and the utils layer once,
 * before createScene can run. It also computes two colours from a 6500 K colour temperature and
 * creates a weak, synchronized set for references.
 */
package unnamed;

import com.google.android.filament.Colors;
import com.google.android.filament.Engine;
import com.google.android.filament.Filament;
import com.google.android.filament.IndirectLight;
import com.google.android.filament.Skybox;
import com.google.android.filament.Texture;
import com.google.android.filament.gltfio.Gltfio;
import com.google.android.filament.utils.Utils;

import dev.lorberia.kotlin.math.Float3;
import dev.lorberia.kotlin.math.Float4;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class SceneUtils {
    public static final Float4 daylightColor;
    public static final Float4 daylightColorAlt;
    /**
     * Weak-keyed, so an entry disappears once nothing else references it. Single calls are
     * synchronized, but iterating the set still requires holding its lock.
     */
    public static final Set sceneRefs;

    static {
        Gltfio.init();
        Filament.init();
        Utils.init();

        float[] colorVals = Colors.cct(6500.0f);
        colorVals.getClass();
        daylightColor = TransformMath.toFloat4(colorVals);

        float[] colorValsAlt = Colors.cct(6500.0f);
        colorValsAlt.getClass();
        daylightColorAlt = TransformMath.toFloat4(colorValsAlt);

        new Float3(0.0f, 0.0f, -4.0f);

        Set<Object> synchronizedSet = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
        synchronizedSet.getClass();
        sceneRefs = synchronizedSet;
    }

    /**
     * Bit 2 of mask forces hasSkybox to true. Bit 8 builds a black skybox whose alpha is 1 when
     * hasSkybox holds and 0 otherwise. Without bit 8 no skybox is made and hasSkybox has no
     * effect. For example, mask 10 gives alpha 1, while mask 8 with hasSkybox false gives alpha 0.
     */
    public static Scene createScene(Engine engine, boolean hasSkybox, IndirectLight indirectLight, List textures, int mask) {
        if ((mask & 2) != 0) {
            hasSkybox = true;
        }
        Skybox skybox;
        if ((mask & 8) != 0) {
            Skybox.Builder builder = new Skybox.Builder();
            float[] array = new Float4(0.0f, 0.0f, 0.0f, hasSkybox ? 1.0f : 0.0f).toFloatArray();
            skybox = builder.color(array).build(engine);
        } else {
            skybox = null;
        }
        engine.getClass();
        Scene scene = new Scene(indirectLight, skybox);
        // Adds each texture once, comparing by reference and keeping first-seen order. An entry
        // already present in scene.textures is skipped. Every list element must be a Texture, or
        // the cast throws ClassCastException.
        for (Object texture : textures) {
            Texture candidate = (Texture) texture;
            boolean alreadyAdded = false;
            ArrayList arrayList = scene.textures;
            if (!arrayList.isEmpty()) {
                int size = arrayList.size();
                int index = 0;
                while (index < size) {
                    Object obj = arrayList.get(index);
                    index++;
                    if (((Texture) obj) == candidate) {
                        alreadyAdded = true;
                        break;
                    }
                }
            }
            if (!alreadyAdded) {
                arrayList.add(candidate);
            }
        }
        return scene;
    }
}
