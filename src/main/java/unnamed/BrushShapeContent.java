/*
 * Stores the arguments of one brushShape call and replays that call each time it is invoked with a
 * composer, passing the same shape, brush, stroke width, enabled and selected state, flags and
 * mask.
 */
package unnamed;

public final class BrushShapeContent implements Function2 {
	public final SubscriptionPlan2 shape;
	public final TextStyleConfig brush;
	public final float strokeWidth;
	public final boolean enabled;
	public final boolean selected;
	public final int flags;
	public final byte mask;
	public final byte kind;

	public BrushShapeContent(SubscriptionPlan2 shape, TextStyleConfig brush, float strokeWidth, boolean enabled,
			boolean selected, int flags, int mask, byte kind) {
		this.kind = kind;
		this.shape = shape;
		this.brush = brush;
		this.strokeWidth = strokeWidth;
		this.enabled = enabled;
		this.selected = selected;
		this.flags = flags;
		// The int mask is narrowed to a byte, so only its low eight bits reach brushShape; for
		// example 0x103 is stored as 3.
		this.mask = (byte) mask;
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		byte kind = this.kind;
		KotlinUnit unit = KotlinUnit.INSTANCE;
		int flags = this.flags;
		switch (kind) {
		case 0: {
			Composer composer = (Composer) o;
			((Integer) o1).getClass();
			// Bit 0 of the stored flags is set before updateChangedFlags runs; for example, stored
			// flags 6 go in as 7.
			int flagsChanged = ScanSheetKt.updateChangedFlags(flags | 1);
			AppHelpersKt.brushShape(shape, this.brush, strokeWidth, enabled, selected, composer, flagsChanged, mask);
			return unit;
		}
		default: {
			Composer composer = (Composer) o;
			((Integer) o1).getClass();
			int flagsChanged = ScanSheetKt.updateChangedFlags(flags | 1);
			AppHelpersKt.brushShape(shape, this.brush, strokeWidth, enabled, selected, composer, flagsChanged, mask);
			return unit;
		}
		}
	}
}
