/*
 * Converts float temperatures between Celsius, Fahrenheit and Kelvin with fixed linear formulas.
 * Results carry float rounding error.
 */
package top.quanotra.mkbaselib.utils.subutil;

import androidx.annotation.NonNull;

/*
 * 温度单位换算
 * 0°C=273K
 * -17.78°C=255.372K
 * 0°F=-17.78°C
 */
public final class TemperatureUtils {
    private TemperatureUtils() {
    }

    public final float cToF(float c) {
        return c * 9f / 5f + 32f;
    }

    public final float cToK(float c) {
        return c + 273.15f;
    }

    public final float fToC(float f) {
        return (f - 32f) * 5f / 9f;
    }

    public final float fToK(float f) {
        // Scales Fahrenheit straight to kelvin steps and adds the kelvin value of 0°F, e.g. 212 ×
        // 5/9 ≈ 117.78, plus 255.37 ≈ 373.15.
        return f * 5f / 9f + 255.37222f;
    }

    public final float kToC(float k) {
        return k - 273.15f;
    }

    public final float kToF(float k) {
        // For example, 0 K gives −459.67°F.
        return k * 9f / 5f - 459.67f;
    }

    @NonNull
    public final static TemperatureUtils INSTANCE = new TemperatureUtils();
}
