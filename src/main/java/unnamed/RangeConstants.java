package unnamed;

import android.util.Range;

public abstract class RangeConstants {

	public static final Range ZERO_RANGE = new Range(0, 0);
}
