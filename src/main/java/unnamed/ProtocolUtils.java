/*
 * Static helpers: fixed int lookups, state and JSON token names by number, absolute distances
 * between one vector component and a scalar, string building, and entry-group helpers. Each method
 * stands alone, and none keeps state.
 */
package unnamed;

import com.google.android.filament.utils.Float2;
import com.google.android.filament.utils.Float4;

import java.util.ArrayList;

public abstract class ProtocolUtils {
    /**
     * Maps ordinals 1 to 12 to fixed constants, where 2 and 8 give the same value; any other
     * ordinal throws NullPointerException through throw null.
     */
    public static int getZipSignature(int ordinal) {
        switch (ordinal) {
            case 1:
                return 67324752;
            case 2:
                return 134695760;
            case 3:
                return 33639248;
            case 4:
                return 101010256;
            case 5:
                return 808471376;
            case 6:
                return 84233040;
            case 7:
                return 134630224;
            case 8:
                return 134695760;
            case 9:
                return 117853008;
            case 10:
                return 101075792;
            case 11:
                return 1;
            case 12:
                return 39169;
            default:
                throw null;
        }
    }

    public static String describeState(int i) {
        // The mapping is 1 IDLE, 2 RUNNING, 3 INITIALIZING and 4 FINISHING. Anything else gives
        // the four-letter text "null", not a null reference.
        return i != 1 ? i != 2 ? i != 3 ? i != 4 ? "null" : "FINISHING" : "INITIALIZING" : "RUNNING" : "IDLE";
    }

    /**
     * The From and To forms differ only in subtraction order, which Math.abs removes, so both give
     * the same result. For example, x 3 with coord 5 gives 2 either way.
     */
    public static float distanceFromX(Float4 _this, float coord) {
        return Math.abs(coord - _this.getX());
    }

    public static float distanceFromY(Float4 _this, float coord) {
        return Math.abs(coord - _this.getY());
    }

    public static float distanceFromZ(Float4 _this, float coord) {
        return Math.abs(coord - _this.getZ());
    }

    public static float distanceToW(Float4 _this, float coord) {
        return Math.abs(_this.getW() - coord);
    }

    public static float distanceToX(Float4 _this, float coord) {
        return Math.abs(_this.getX() - coord);
    }

    public static float distanceToY(Float4 _this, float coord) {
        return Math.abs(_this.getY() - coord);
    }

    public static float distanceToZ(Float4 _this, float coord) {
        return Math.abs(_this.getZ() - coord);
    }

    /**
     * The same distances for the second Float4 type, marked by the 2 suffix.
     */
    public static float distanceFromX2(dev.lorberia.kotlin.math.Float4 _this, float coord) {
        return Math.abs(coord - _this.getX());
    }

    public static float distanceFromY2(dev.lorberia.kotlin.math.Float4 _this, float coord) {
        return Math.abs(coord - _this.getY());
    }

    public static float distanceFromZ2(dev.lorberia.kotlin.math.Float4 _this, float coord) {
        return Math.abs(coord - _this.getZ());
    }

    public static float distanceToW2(dev.lorberia.kotlin.math.Float4 _this, float coord) {
        return Math.abs(_this.getW() - coord);
    }

    public static float distanceToX2(dev.lorberia.kotlin.math.Float4 _this, float coord) {
        return Math.abs(_this.getX() - coord);
    }

    public static float distanceToY2(dev.lorberia.kotlin.math.Float4 _this, float coord) {
        return Math.abs(_this.getY() - coord);
    }

    public static float distanceToZ2(dev.lorberia.kotlin.math.Float4 _this, float coord) {
        return Math.abs(_this.getZ() - coord);
    }

    /**
     * Adds the given group to the list and returns a new EntryGroup for the caller to fill next.
     */
    public static EntryGroup addToListAndCreate(ArrayList arrayList, EntryGroup group) {
        arrayList.add(group);
        return new EntryGroup();
    }

    /**
     * The value comes first in the arguments but after the prefix in the text. For example, (5,
     * "id=") gives "id=5".
     */
    public static String appendLong(long value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * For example, (5, "[", "]") gives "[5]".
     */
    public static String appendLongAndString(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String appendObject(String prefix, DisplayValue obj, String suffix) {
        return new StringBuilder(prefix).append(obj).append(suffix).toString();
    }

    /**
     * Calls fk.l on each argument in the order given.
     */
    public static void validateAll(int size, int mode, int counter, int pitch, int tail) {
        fk.l(size);
        fk.l(mode);
        fk.l(counter);
        fk.l(pitch);
        fk.l(tail);
    }

    public static void addEntries(EntryGroup builder, GroupEntry firstEntry, EntryKey keyPair, EntryValue valuePair,
                                  EntrySuffix suffixOut) {
        // firstEntry is added before the entry built from the key, value and suffix.
        builder.add(firstEntry);

        builder.add(DefaultHolder.createEntry(keyPair, valuePair, suffixOut));
    }

    public static void appendFlags(String trueValue, String falseValue, StringBuilder builder,
                                   boolean first, boolean second) {
        // trueValue is written before first and falseValue before second, whatever the flags hold.
        // For example, ("a=", ", b=", builder, true, false) appends "a=true, b=false".
        builder.append(trueValue);

        builder.append(first);
        builder.append(falseValue);
        builder.append(second);
    }

    public static float mapYToRange(Float2 _this, float input, float offset) {
        // For example, y 2, input 3 and offset 1 give 7.
        return _this.getY() * input + offset;
    }

    public static String tokenTypeName(int type) {
        // Numbers 1 to 10 name JSON token kinds, and any other number gives the text "null".
        switch (type) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            case 10:
                return "END_DOCUMENT";
            default:
                return "null";
        }
    }
}
