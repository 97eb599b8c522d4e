/*
 * Stateless static helpers. They read a boolean from a localized value, format byte counts, test
 * map keys, round to two decimals, divide with rounding up, and read Android system properties by
 * reflection. buildRenderConfig maps an upload setup state and an ExportJob session onto
 * UploadParams, choosing the model type, source mode, media kind, color scheme and export flag.
 */
package unnamed;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

public abstract class ValueUtils {

    public static final int defaultMode = 0;

    public static final int defaultFlags = 0;

    public static final int defaultLevel = 0;

    /**
     * Returns null for anything that is not a TextValue. Otherwise it tries ParamValues.booleanOf,
     * falls back to parsing the string form, and returns null when neither is available.
     */
    public static Boolean asBoolean(final LocalizedText value) {
        final TextValue scalar = value instanceof TextValue ? (TextValue)value : null;
        if (scalar == null) {
            return null;
        }
        else {
            final Boolean bool = ParamValues.booleanOf(scalar);
            if (bool == null) {
                final String str = ParamValues.stringOf(scalar);
                return str != null ? StringUtils.parseBoolean(str) : null;
            }
            else {
                return bool;
            }
        }
    }

    public static String formatFileSize(final long size) {
        long normalized = size;
        // Negative sizes are treated as 0. The largest binary unit whose value reaches 1 is
        // chosen, and Locale.US keeps the decimal point a dot. For example, 1536 gives "1.50 KB",
        // 500 gives "500 B", and 1073741824 gives "1.00 GB".
        if (size < 0L) {
            normalized = 0L;
        }
        final double kb = normalized / 1024.0;
        final double mb = kb / 1024.0;
        final double gb = mb / 1024.0;
        if (gb >= 1.0) {
            return String.format(Locale.US, "%.2f GB", gb);
        }
        if (mb >= 1.0) {
            return String.format(Locale.US, "%.2f MB", mb);
        }
        return kb >= 1.0 ? String.format(Locale.US, "%.2f KB", kb) : normalized + " B";
    }

    public static boolean hasAnyKey(final LocalizedText barcode, final String... keys) {
        // null and NullValue give false, and any other non-map value gives true whatever the keys.
        // A map gives true once one of the keys is present, and false when keys is empty.
        if (barcode != null && !barcode.equals(NullValue.INSTANCE)) {
            if (barcode instanceof MapValue) {
                for (final String e : keys) {
                    if (((MapValue)barcode).containsKey(e)) {
                        return true;
                    }
                }
                return false;
            }
            else {
                return true;
            }
        }
        else {
            return false;
        }
    }

    public static double roundToTwoDecimals(final double value) {
        // BigDecimal.valueOf starts from the double's shortest decimal string. So 2.675 becomes
        // 2.68, and HALF_UP rounds ties away from zero, so -1.005 gives -1.01. NaN or an infinite
        // value throws NumberFormatException.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    public static UploadParams buildRenderConfig(final UploadSetupUiState uiState, final ExportJob session, final CaptureType2 photoPreCaptureSource) {
        ModelType2 modelType;
        // Ordinal 0 maps to Mesh, 1 to Featureless and 2 to ThreeDgs. Any other ordinal goes to
        // Unreachable.fail, and null is returned.
        switch (uiState.type.ordinal()) {
            case 0:
                modelType = ModelType2.Mesh;
                break;
            case 1:
                modelType = ModelType2.Featureless;
                break;
            case 2:
                modelType = ModelType2.ThreeDgs;
                break;
            default:
                Unreachable.fail();
                return null;
        }

        final String name = uiState.name;
        final byte resolution = uiState.resolution.code;
        final boolean keepAudio = uiState.keepAudio;

        final int sourceMode;
        // The result is 3 when the entitlement is enabled or the legacy source path is empty.
        // Otherwise it is 2 when the session did not come from capture, 1 when it did and a
        // pre-capture source is given, and 3 when it did but the source is null.
        if (!session.draftState.enabled && StringUtils.isNotEmpty(session.legacySource.path)) {
            final boolean fromCapture = session.fromCapture;
            if (!fromCapture || photoPreCaptureSource != null) {
                sourceMode = fromCapture ? 1 : 2;
            } else {
                sourceMode = 3;
            }
        } else {
            sourceMode = 3;
        }

        final boolean highQuality = uiState.highQuality;
        final int mediaKind;
        // Ordinal 0 maps to 1 and ordinal 1 maps to 2; any other ordinal returns null.
        switch (session.mediaKind.ordinal()) {
            case 0:
                mediaKind = 1;
                break;
            case 1:
                mediaKind = 2;
                break;
            default:
                Unreachable.fail();
                return null;
        }

        final int scheme = ColorScheme.schemeFor(session);
        final boolean exportModel;
        // Mesh follows uiState.mesh, Featureless never exports, and ThreeDgs follows
        // uiState.threeDgsPly. The last UploadParams argument is true only for ThreeDgs.
        switch (modelType.ordinal()) {
            case 0:
                exportModel = uiState.mesh;
                break;
            case 1:
                exportModel = false;
                break;
            case 2:
                exportModel = uiState.threeDgsPly;
                break;
            default:
                Unreachable.fail();
                return null;
        }

        final byte quality = uiState.quality.code;
        final byte priority = uiState.priority.code;
        return new UploadParams(modelType, 0, name, resolution, keepAudio, sourceMode, highQuality, mediaKind, scheme, exportModel, quality, priority, modelType == ModelType2.ThreeDgs);
    }

    public static int divideCeil(final int dividend, final int divisor) {
        final RoundingMode mode = RoundingMode.CEILING;
        if (mode == null) {
            throw new NullPointerException("mode");
        }
        // A zero divisor throws ArithmeticException before dividing. An exact quotient is returned
        // directly from the check just below.
        if (divisor == 0) {
            throw new ArithmeticException("/ by zero");
        }
        final int div = dividend / divisor;
        final int rem = dividend - divisor * div;
        if (rem == 0) {
            return div;
        }
        // The sign bit of the XOR is set only when the operands' signs differ. Shifting spreads it
        // to -1, and OR 1 turns 0 into 1. For example, 7 / 2 gives quotient 3 with signum 1, so it
        // rounds up to 4. -7 / 2 gives -3 with signum -1 and stays -3, which is the ceiling of
        // -3.5.
        final int signum = (dividend ^ divisor) >> 31 | 0x1;
        boolean increment;
        switch (mode) {
            case UNNECESSARY:
                throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
            case DOWN:
                increment = false;
                break;
            case FLOOR:
                increment = signum < 0;
                break;
            case UP:
                increment = true;
                break;
            case CEILING:
                increment = signum > 0;
                break;
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                final int absRem = Math.abs(rem);
                final int cmpRemToHalfDivisor = absRem - (Math.abs(divisor) - absRem);
                if (cmpRemToHalfDivisor == 0) {
                    RoundingMode mode2 = RoundingMode.HALF_UP;
                    mode2 = RoundingMode.HALF_EVEN;
                    increment = false;
                }
                else {
                    increment = cmpRemToHalfDivisor > 0;
                }
                break;
            default:
                throw new AssertionError();
        }
        return increment ? div + signum : div;
    }

    public static String getSystemProperty(final String key) {
        try {
            final Class propertiesClass = Class.forName("android.os.SystemProperties");
            final Method getter = propertiesClass.getDeclaredMethod("get", new Class[]{String.class});
            // get is static, so the receiver is null. Any exception, such as the class or method
            // being absent, yields null, and so does a non-String result.
            final Object value = getter.invoke((Object)null, new Object[]{key});
            return value instanceof String ? (String)value : null;
        } catch (Exception e) {
            return null;
        }
    }
}
