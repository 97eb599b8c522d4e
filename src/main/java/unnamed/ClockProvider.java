/*
 * Gathers small implementations of many interfaces in one class; the byte mode matters only to
 * combineSizes and toString. Most interface methods return fixed or pass-through values such as
 * null directories, zero scale, no retry and identity mapping. The rest trim long stack traces,
 * pack a float scale factor into a long, mirror the arrangement outside Ltr and re-wrap registrar
 * components. Static helpers find a MeasureUnit by symbol and build a CacheConfig one hour ahead.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;
import com.jalsalix.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class ClockProvider implements ByteCopier, StackTraceTrimmer, ReferenceProvider, SizeCombiner, DirectoryProvider, ScaleProvider, ConfigFactory, ConfigParser, ArrangementStrategy, ResultMapper, ZoomLevel {
    /**
     * 7 selects the ratio path in combineSizes and 0 the centre label in toString; any other value
     * uses PageReducer and the inherited toString.
     */
    public final byte mode;

    public ClockProvider(byte b) {
        this.mode = b;
    }

    /**
     * The argument is ignored and the first value is the current time plus 3,600,000 ms (one
     * hour), so each call yields a later value; parseConfig returns this for any JSON.
     */
    public static CacheConfig createDefaultConfig(SharedStateHolder sharedStateHolder) {
        return new CacheConfig(System.currentTimeMillis() + 3600000, new VersionedGradientCodec(0x8), new RetryPolicy(true, false, false), 10.0, 1.2, 0x3c, new PlaneCache((byte) 0x5, false));
    }

    public static MeasureUnit findByKey(String string) {
        string.getClass();
        Object object = null;
        MeasureTable measureUnitTable = MeasureUnit.ALL;
        measureUnitTable.getClass();
        // A null key fails with NullPointerException at getClass before the scan. The scan walks
        // MeasureUnit.ALL in order and stops at the first exact, case-sensitive symbol match, so
        // with duplicate symbols the earliest wins; an exhausted iterator leaves object null,
        // which becomes UNKNOWN.
        ArrayIterator2 arrayIterator2 = new ArrayIterator2(measureUnitTable, (byte) 0);
        while (true) {
            if (!arrayIterator2.hasNext()) {
                object = null;
                break;
            } else {
                object = arrayIterator2.next();
            }
            MeasureUnit measureUnit = (MeasureUnit) object;
            if (!measureUnit.symbol.equals(string)) {
                continue;
            } else break;
        }
        MeasureUnit measureUnit2 = (MeasureUnit) object;
        if (measureUnit2 == null) {
            measureUnit2 = MeasureUnit.UNKNOWN;
        }
        return measureUnit2;
    }

    @Override
    public final byte[] copyRange(byte[] bArr, int i, int i2) {
        // The third argument is a length, not an end: copyRange(a, 2, 3) gives a[2], a[3], a[4].
        // As with Arrays.copyOfRange, a range past the end is zero-padded and a negative length
        // throws IllegalArgumentException.
        return Arrays.copyOfRange(bArr, i, i2 + i);
    }

    @Override
    public final Object apply(Object obj) {
        return obj;
    }

    @Override
    public final File getCacheDirectory() {
        return null;
    }

    @Override
    public final File getFilesDirectory() {
        return null;
    }

    @Override
    public final boolean isRetryable(ErrorInfo errorInfo) {
        return false;
    }

    @Override
    public final float getScale() {
        return 0.0f;
    }

    @Override
    public final File getDataDirectory() {
        return null;
    }

    @Override
    public final ConfigHolder getHolder() {
        return null;
    }

    // Keeps the first and the last 512 frames of an oversized trace.
    @Override
    public final StackTraceElement[] trimStackTrace(StackTraceElement[] stackTraceElementArr) {
        // Up to 1024 frames the same array comes back; 3000 frames keep indices 0–511 and
        // 2488–2999, with nothing marking the gap.
        if (stackTraceElementArr.length <= 1024) {
            return stackTraceElementArr;
        }
        StackTraceElement[] stackTraceElementArr3 = new StackTraceElement[1024];
        System.arraycopy(stackTraceElementArr, 0, stackTraceElementArr3, 0, 512);
        System.arraycopy(stackTraceElementArr, stackTraceElementArr.length - 512, stackTraceElementArr3, 512, 512);
        return stackTraceElementArr3;
    }

    @Override
    public final long combineSizes(long j, long j2) {
        switch (this.mode) {
            case 7: {
                // Each long packs two floats, high 32 bits and low 32 bits, and the factor is the
                // larger per-half ratio j2/j, e.g. j=(100,50) and j2=(200,150) give max(2,3)=3. A
                // zero half in j gives Infinity or NaN.
                float max = Math.max(Float.intBitsToFloat((int) (j2 >> 0x20)) / Float.intBitsToFloat((int) (j >> 0x20)), Float.intBitsToFloat((int) (j2 & 0xffffffffL)) / Float.intBitsToFloat((int) (j & 0xffffffffL)));
                // The same factor is packed into both halves of the result.
                long packed = (long) Float.floatToRawIntBits(max) << 0x20 | Float.floatToRawIntBits(max) & 0xffffffffL;
                int stamp = Stamp.value;
                return packed;
            }
            default: {
                float reduced = PageReducer.reduce(j, j2);
                long packed = (long) Float.floatToRawIntBits(reduced) << 0x20 | Float.floatToRawIntBits(reduced) & 0xffffffffL;
                int stamp = Stamp.value;
                return packed;
            }
        }
    }

    @Override
    public final void alignWithDirection(hj2 density, int i, int[] iArr, vh4 layoutDirection, int[] iArr2) {
        // Any direction other than Ltr passes true to arrangeItems; density is not used.
        if (layoutDirection == vh4.Ltr) {
            IconKt.arrangeItems(i, iArr, iArr2, false);
        } else {
            IconKt.arrangeItems(i, iArr, iArr2, true);
        }
    }

    @Override
    public final void alignLeft(hj2 density, int i, int[] iArr, int[] iArr2) {
        IconKt.arrangeItems(i, iArr, iArr2, false);
    }

    @Override
    public final int toPx(int i) {
        return i;
    }

    @Override
    public final int toZoom(int i) {
        return i;
    }

    @Override
    public final File getTempDirectory() {
        return null;
    }

    @Override
    public final CacheConfig parseConfig(SharedStateHolder sharedStateHolder, JSONObject jSONObject) {
        return createDefaultConfig(sharedStateHolder);
    }

    @Override
    public final int getTagKey() {
        return R.id.view_tree_navigation_event_dispatcher_owner;
    }

    @Override
    public final File getCrashDirectory() {
        return null;
    }

    @Override
    public final File getReportDirectory() {
        return null;
    }

    /**
     * Builds a new list in registrar order. A named component is rebuilt from its own fields, with
     * eager mapped to 1 or 0 and a ComponentWrapper of its name and the original in the sixth
     * slot; unnamed ones are added as they are.
     */
    public final List wrapComponents(ComponentRegistrar componentRegistrar) {
        ComponentInfo componentInfo2;
        ArrayList arrayList = new ArrayList();
        Iterator<ComponentInfo> it = ((List<ComponentInfo>) componentRegistrar.getComponents()).iterator();
        while (it.hasNext()) {
            ComponentInfo componentInfo = it.next();
            String str = componentInfo.name;
            if (str != null) {
                ComponentWrapper wrapper = new ComponentWrapper(str, componentInfo, (byte) 0x1);
                componentInfo2 = new ComponentInfo(str, componentInfo.type, componentInfo.scope, componentInfo.depends, componentInfo.eager ? 1 : 0, wrapper, componentInfo.extras);
            } else {
                componentInfo2 = componentInfo;
            }
            arrayList.add(componentInfo2);
        }
        return arrayList;
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 0:
                return "Arrangement#Center";
            default:
                return super.toString();
        }
    }
}
