/*
 * A composer callback that holds every value and handler of the upload settings screen and passes
 * them on to UploadContent when it runs. Nine setting values (name, visibility, quality,
 * resolution, setting, choice and three toggles) each travel with their own change callback. There
 * are also back and submit actions, loading and enabled flags, and a modifier. It returns Unit and
 * keeps no state of its own apart from these captured fields.
 */
package unnamed;

public final class SettingsInvoker implements TwoArgFunction {
    public final UploadScreenState state;
    public final MediaDescriptor media;
    public final Action2 onBack;
    public final boolean isLoading;
    public final boolean isEnabled;
    public final Action2 onSubmit;
    public final String name;
    /**
     * Each value field is followed by the OneArgFunction that reports changes to it, and the same
     * pairing order is used when the values are passed on.
     */
    public final OneArgFunction onNameChange;
    public final boolean isPublic;
    public final OneArgFunction onPublicChange;
    public final ModelQuality quality;
    public final OneArgFunction onQualityChange;
    public final ResolutionLevel resolution;
    public final OneArgFunction onResolutionChange;
    public final UploadSetting setting;
    public final OneArgFunction onSettingChange;
    public final UploadChoice choice;
    public final OneArgFunction onChoiceChange;
    public final boolean primaryToggle;
    public final OneArgFunction onPrimaryToggleChange;
    public final boolean secondaryToggle;
    public final OneArgFunction onSecondaryToggleChange;
    public final boolean tertiaryToggle;
    public final OneArgFunction onTertiaryToggleChange;
    public final Modifier2 modifier;

    /**
     * Stores the arguments in order. The changed count is taken but not kept.
     */
    public SettingsInvoker(UploadScreenState state, MediaDescriptor media, Action2 onBack, boolean isLoading, boolean isEnabled, Action2 onSubmit, String name, OneArgFunction onNameChange, boolean isPublic, OneArgFunction onPublicChange, ModelQuality quality, OneArgFunction onQualityChange, ResolutionLevel resolution, OneArgFunction onResolutionChange, UploadSetting setting, OneArgFunction onSettingChange, UploadChoice choice, OneArgFunction onChoiceChange, boolean primaryToggle, OneArgFunction onPrimaryToggleChange, boolean secondaryToggle, OneArgFunction onSecondaryToggleChange, boolean tertiaryToggle, OneArgFunction onTertiaryToggleChange, Modifier2 modifier, int changed) {
        this.state = state;
        this.media = media;
        this.onBack = onBack;
        this.isLoading = isLoading;
        this.isEnabled = isEnabled;
        this.onSubmit = onSubmit;
        this.name = name;
        this.onNameChange = onNameChange;
        this.isPublic = isPublic;
        this.onPublicChange = onPublicChange;
        this.quality = quality;
        this.onQualityChange = onQualityChange;
        this.resolution = resolution;
        this.onResolutionChange = onResolutionChange;
        this.setting = setting;
        this.onSettingChange = onSettingChange;
        this.choice = choice;
        this.onChoiceChange = onChoiceChange;
        this.primaryToggle = primaryToggle;
        this.onPrimaryToggleChange = onPrimaryToggleChange;
        this.secondaryToggle = secondaryToggle;
        this.onSecondaryToggleChange = onSecondaryToggleChange;
        this.tertiaryToggle = tertiaryToggle;
        this.onTertiaryToggleChange = onTertiaryToggleChange;
        this.modifier = modifier;
    }

    @Override // unnamed.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).getClass();
        // The flags come from changedFlags(1); the Integer argument is only cast.
        int flags = ScanSheetKt.changedFlags(1);
        // The arguments must stay in this order. Nine OneArgFunction arguments and five booleans
        // sit next to each other, so swapping two of them still compiles but sends values to the
        // wrong controls.
        ScanUploadScreens.UploadContent(this.state, this.media, this.onBack, this.isLoading, this.isEnabled, this.onSubmit, this.name, this.onNameChange, this.isPublic, this.onPublicChange, this.quality, this.onQualityChange, this.resolution, this.onResolutionChange, this.setting, this.onSettingChange, this.choice, this.onChoiceChange, this.primaryToggle, this.onPrimaryToggleChange, this.secondaryToggle, this.onSecondaryToggleChange, this.tertiaryToggle, this.onTertiaryToggleChange, this.modifier, composer, flags);
        return KotlinUnit.INSTANCE;
    }
}
