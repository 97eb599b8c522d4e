/*
 * Turns a Modifier2 into a clickable one inside its own composer group. When invoked with a
 * modifier, a composer and an int, it reuses the remembered Padding, or creates one on the first
 * run. It then attaches a ScrollToCallback built from the eight stored fields as the click action.
 */
package unnamed;

public final class ComposeLambdaFactory implements AuthCallback {
	public final RenameEditorState theme;
	public final ScrollConfig painter;
	public final CoroutineScope2 density;
	public final MutableState2 leadingIcon;
	public final MutableState2 trailingIcon;
	public final MutableState2 title;
	public final MutableState2 subtitle;
	public final MutableState2 helper;

	public ComposeLambdaFactory(RenameEditorState theme, ScrollConfig painter, CoroutineScope2 density,
			MutableState2 leadingIcon, MutableState2 trailingIcon, MutableState2 title, MutableState2 subtitle,
			MutableState2 helper) {
		this.theme = theme;
		this.painter = painter;
		this.density = density;
		this.leadingIcon = leadingIcon;
		this.trailingIcon = trailingIcon;
		this.title = title;
		this.subtitle = subtitle;
		this.helper = helper;
	}

	@Override
	public final Object invokeWithValue(Object o, Object o1, Object o2) {
		Modifier2 modifier = (Modifier2) o;
		Composer composer = (Composer) o1;
		((Number) o2).intValue();
		modifier.getClass();
		// startGroup and endGroup must stay paired around the remembered-slot read, so that later
		// runs read the same slot; endGroup runs before the result is returned.
		composer.startGroup(-1223574376);
		Object slot = composer.rememberedValue();
		// ComposeEmpty.EMPTY marks an unset slot: only then does rememberSource make a new
		// Padding, and otherwise the stored one is reused.
		Padding padding = (Padding) (slot == ComposeEmpty.EMPTY ? DistanceUtils.rememberSource(composer) : slot);
		MutableState2 subtitle = this.subtitle;
		MutableState2 helper = this.helper;
		RenameEditorState theme = this.theme;
		ScrollConfig painter = this.painter;
		CoroutineScope2 density = this.density;
		MutableState2 leadingIcon = this.leadingIcon;
		MutableState2 trailingIcon = this.trailingIcon;
		MutableState2 title = this.title;
		Modifier2 result = InternalUtils.clickable(modifier, padding, null, true, null,
				new ScrollToCallback(theme, painter, density, leadingIcon, trailingIcon, title, subtitle, helper), 24);
		composer.endGroup(false);
		return result;
	}
}
