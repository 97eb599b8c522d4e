/*
 * Two ways to get a typeface: from weight and style flags alone, or within a font family key.
 */
package unnamed;

import android.graphics.Typeface;

public interface TypefaceResolver {
    Typeface loadTypeface(FontWeightSpec weightSpec, int styleFlags);
    Typeface resolveTypeface(FontFamilyKey key, FontWeightSpec weightSpec, int styleFlags);
}
