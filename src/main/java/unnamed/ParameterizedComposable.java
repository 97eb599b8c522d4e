/*
 * Captures every argument of a LoadingIndicator call so the call can be replayed later as a
 * two-argument function. Invoke takes a Composer and a changed value, recomputes the change flags
 * from the stored ones and forwards all stored fields unchanged, returning the unit value.
 */
package unnamed;

public final class ParameterizedComposable implements Function2 {

   public final AssetPath assetPath;

   public final Modifier2 modifier;

   public final boolean enabled;

   public final ScaleModeHolder scaleMode;

   public final float elevation;

   public final boolean checked;

   public final float borderWidth;

   public final boolean selected;

   public final PagParams pagParams;

   /**
    * Stored change bits; invoke sets bit 0 on them before passing them through updateChangedFlags.
    */
   public final int changedFlags;

   /**
    * Passed to LoadingIndicator exactly as stored.
    */
   public final int defaultFlags;

   public ParameterizedComposable(AssetPath assetPath, Modifier2 modifier, boolean enabled, ScaleModeHolder scaleMode, float elevation, boolean checked, float borderWidth, boolean selected, PagParams pagParams, int changedFlags, int defaultFlags) {
      this.assetPath = assetPath;
      this.modifier = modifier;
      this.enabled = enabled;
      this.scaleMode = scaleMode;
      this.elevation = elevation;
      this.checked = checked;
      this.borderWidth = borderWidth;
      this.selected = selected;
      this.pagParams = pagParams;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).intValue();
      // Bit 0 is forced on before the update, so stored flags of 6 are sent to updateChangedFlags
      // as 7.
      int changed = ScanSheetKt.updateChangedFlags(this.changedFlags | 1);
      int defaults = this.defaultFlags;
      ComposeUtils2.LoadingIndicator(this.assetPath, this.modifier, this.enabled, this.scaleMode, this.elevation, this.checked, this.borderWidth, this.selected, this.pagParams, composer, changed, defaults);
      return KotlinUnit.INSTANCE;
   }
}
