/*
 * Captures every argument of one sheetContent call and replays that call when invoked with a
 * composer and an int, which is read but not otherwise used. Every kind value leads to the same
 * call. Before the call, index and changedMask pass through updateChangedFlags, with bit 0 of
 * index forced on, while changedMaskTwo is passed through unchanged.
 */
package unnamed;

import java.util.Map;

public final class ContentComposable extends LambdaBase implements Function2 {
	public final FontRegistry style;
	public final Action2 colors;
	public final Modifier2 modifier;
	public final boolean enabledFlag;
	public final boolean checkedFlag;
	public final boolean pressedFlag;
	public final boolean focusedFlag;
	public final int count;
	public final boolean readOnly;
	public final ShapeSpec shape;
	public final TextStyleSpec textStyle;
	public final boolean singleLine;
	public final boolean visible;
	public final Map tags;
	public final int maxItems;
	public final boolean selected;
	public final int index;
	public final int changedMask;
	public final int changedMaskTwo;
	/**
	 * invoke switches on kind, but each value reaches the same sheetContent call.
	 */
	public final byte kind;

	public ContentComposable(FontRegistry style, Action2 colors, Modifier2 modifier, boolean enabledFlag,
			boolean checkedFlag, boolean pressedFlag, boolean focusedFlag, int count,
			boolean readOnly, ShapeSpec shape, TextStyleSpec textStyle,
			boolean singleLine, boolean visible, Map tags, int maxItems,
			boolean selected, int index, int changedMask, int changedMaskTwo, byte kind) {
		super(2);
		this.kind = kind;
		this.style = style;
		this.colors = colors;
		this.modifier = modifier;
		this.enabledFlag = enabledFlag;
		this.checkedFlag = checkedFlag;
		this.pressedFlag = pressedFlag;
		this.focusedFlag = focusedFlag;
		this.count = count;
		this.readOnly = readOnly;
		this.shape = shape;
		this.textStyle = textStyle;
		this.singleLine = singleLine;
		this.visible = visible;
		this.tags = tags;
		this.maxItems = maxItems;
		this.selected = selected;
		this.index = index;
		this.changedMask = changedMask;
		this.changedMaskTwo = changedMaskTwo;
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		byte kind = this.kind;
		KotlinUnit unit = KotlinUnit.INSTANCE;
		int changedMask = this.changedMask;
		int index = this.index;
		switch (kind) {
		case 0: {
			Composer composer = (Composer) o;
			((Number) o1).intValue();
			// The index value gets bit 0 set before updateChangedFlags; for index 4 the argument
			// is 5, while changedMask goes in without that bit.
			int indexFlags = ScanSheetKt.updateChangedFlags(index | 1);
			int changedFlags = ScanSheetKt.updateChangedFlags(changedMask);
			// changedMaskTwo reaches sheetContent as stored, without going through
			// updateChangedFlags.
			int changedMaskTwo = this.changedMaskTwo;
			// The arguments follow the order of the stored fields, then the composer and the three
			// flag words; reordering them would shift values into the wrong parameters.
			ScanSheetKt.sheetContent(style, colors, modifier, enabledFlag, checkedFlag, pressedFlag, focusedFlag, count,
					readOnly, shape, textStyle, singleLine, visible, tags, maxItems,
					selected, composer, indexFlags, changedFlags, changedMaskTwo);
			return unit;
		}
		default: {
			Composer composer = (Composer) o;
			((Number) o1).intValue();
			int indexFlags = ScanSheetKt.updateChangedFlags(index | 1);
			int changedFlags = ScanSheetKt.updateChangedFlags(changedMask);
			int changedMaskTwo = this.changedMaskTwo;
			ScanSheetKt.sheetContent(style, colors, modifier, enabledFlag, checkedFlag, pressedFlag, focusedFlag, count,
					readOnly, shape, textStyle, singleLine, visible, tags, maxItems,
					selected, composer, indexFlags, changedFlags, changedMaskTwo);
			return unit;
		}
		}
	}
}
