/*
 * One-argument function whose variant chooses what it does with the captured list: look up a key,
 * value or element by index, write vertex data into a FloatBuffer, dispose entries, or name a
 * welcome item. Variants 1 and 2 pass the index through coerceIntInRange with the list's last
 * index before reading.
 */
package unnamed;

import dev.lorberia.kotlin.math.Float3;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.List;

public final class MeshBufferFunction implements Function1 {
    public final byte variant;
    public final List values;

    public MeshBufferFunction(List list, byte b) {
        this.variant = b;
        this.values = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return ((IndexedItem) this.values.get(((Integer) obj).intValue())).key;
            case 1:
                obj = (Number) this.values.get(CoreUtils.coerceIntInRange(((Integer) obj).intValue(), CollectionHelpers.getLastIndex(this.values)));
                // intValue truncates non-integer numbers, so a stored 2.7 comes back as 2L.
                return Long.valueOf(((Number) obj).intValue());
            case 2:
                return ((Sample) this.values.get(CoreUtils.coerceIntInRange(((Integer) obj).intValue(), CollectionHelpers.getLastIndex(this.values)))).result;
            case 3:
                return this.values.get(((Integer) obj).intValue());
            case 4:
                FloatBuffer floatBuffer = (FloatBuffer) obj;
                // getClass throws a NullPointerException for a null buffer before anything is
                // written.
                floatBuffer.getClass();
                for (Vertex vertex : (List<Vertex>) this.values) {
                    float[] fArr;
                    Float3 float3 = vertex.normal;
                    if (float3 != null) {
                        fArr = TransformMath.lookRotation(float3).toFloatArray();
                        floatBuffer.put(fArr);
                    } else {
                        GeometryUtilsKt.throwMissingAttribute("normal");
                        // throw null raises a NullPointerException if the helper ever returns, so
                        // this path never continues.
                        throw null;
                    }
                }
                ((Buffer) floatBuffer).flip();
                return KotlinUnit.INSTANCE;
            case 5:
                FloatBuffer floatBuffer2 = (FloatBuffer) obj;
                floatBuffer2.getClass();
                for (Vertex vertex2 : (List<Vertex>) this.values) {
                    floatBuffer2.put(vertex2.position.toFloatArray());
                }
                ((Buffer) floatBuffer2).rewind();
                return KotlinUnit.INSTANCE;
            case 6:
                return ((ModelCategoryTabUiState) this.values.get(((Integer) obj).intValue())).key;
            case 7:
                Throwable throwable = (Throwable) obj;
                // The throwable is ignored, and every entry is disposed in list order.
                for (DisposableEntry dispose : (List<DisposableEntry>) this.values) {
                    dispose.dispose();
                }
                return KotlinUnit.INSTANCE;
            default:
                int index = ((Integer) obj).intValue();
                String title = ((WelcomeItem) this.values.get(index)).title;
                // A null title falls back to a value that concatInt builds from the index and a
                // fixed prefix.
                return title == null ? ComposerErrors.concatInt(index, "welcome_blank_") : title;
        }
    }
}
