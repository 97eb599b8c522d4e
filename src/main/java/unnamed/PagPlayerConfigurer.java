/*
 * Applies configuration to a PagPlayer each time it is invoked. The params and the animation come
 * from lazy providers. The composition is replaced only when the animation's name or PAGFile
 * differs from what the player recorded last, and the player then records both. All other settings
 * are applied on every call. Afterwards the player is paused if there is no file, playing if
 * autoPlay and the playing provider are both true, and otherwise paused and flushed.
 */
package unnamed;

import org.libpag.PAGFile;

public final class PagPlayerConfigurer implements ValueCallback2 {
   public final boolean autoPlay;
   public final ScaleModeHolder scaleModeHolder;
   public final float maxFrameRate;
   public final boolean cacheEnabled;
   public final float cacheScale;
   public final boolean videoEnabled;
   public final LazyValue paramsProvider;
   public final LazyValue fileProvider;
   public final LazyValue playingProvider;


   public PagPlayerConfigurer(boolean autoPlay, ScaleModeHolder scaleModeHolder, float maxFrameRate, boolean cacheEnabled, float cacheScale, boolean videoEnabled, LazyValue paramsProvider, LazyValue fileProvider, LazyValue playingProvider) {
      this.autoPlay = autoPlay;
      this.scaleModeHolder = scaleModeHolder;
      this.maxFrameRate = maxFrameRate;
      this.cacheEnabled = cacheEnabled;
      this.cacheScale = cacheScale;
      this.videoEnabled = videoEnabled;
      this.paramsProvider = paramsProvider;
      this.fileProvider = fileProvider;
      this.playingProvider = playingProvider;
   }

   @Override
   public Object invoke(Object target) {
      PagPlayer player = (PagPlayer)target;
      player.getClass();
      PagParams params = (PagParams)this.paramsProvider.getValue();
      // Throws NullPointerException if the provider yields null, before anything on the player is
      // changed.
      params.getClass();
      player.params = params;
      PagAnimation animation = (PagAnimation)this.fileProvider.getValue();
      byte shouldPlay;
      if(this.autoPlay && ((Boolean)this.playingProvider.getValue()).booleanValue()) {
         shouldPlay = 1;
      } else {
         shouldPlay = 0;
      }

      animation.getClass();
      PAGFile file = animation.getPagFile();
      boolean nameChanged;
      // When Check.q of the recorded name and the new name returns false, that counts as a name
      // change.
      if(!Check.q(player.lastName, animation.getName())) {
         nameChanged = true;
      } else {
         nameChanged = false;
      }

      boolean fileChanged;
      // This is a reference comparison, so a new PAGFile instance counts as a change even if the
      // name is the same.
      if(player.lastFile != file) {
         fileChanged = true;
      } else {
         fileChanged = false;
      }

      // Only swap the composition when the animation actually changed
      if(nameChanged || fileChanged) {
         player.stop();
         player.setComposition(file);
         player.lastName = animation.getName();
         player.lastFile = file;
         // Progress is reset to 0 only when a file was set. With a null file, the progress is left
         // alone.
         if(file != null) {
            player.setProgress(0.0D);
         }
      }

      player.setRepeatCount(1);
      player.setScaleMode(this.scaleModeHolder.mode);
      float frameRate = this.maxFrameRate;
      // Frame rate has a floor of 1. For example, 0.5 becomes 1 and 30 stays 30.
      player.setMaxFrameRate(frameRate < 1.0F ? 1.0F : frameRate);
      player.setCacheEnabled(this.cacheEnabled);
      // cacheScale goes through CameraValues.coerceFloatBetween with bounds 0 and 1.
      player.setCacheScale(CameraValues.coerceFloatBetween(this.cacheScale, 0.0F, 1.0F));
      player.setUseDiskCache(false);
      player.setVideoEnabled(this.videoEnabled);
      // Each play or pause call checks isPlaying first, so a running player is not restarted and a
      // paused one is not paused again.
      if(file == null) {
         if(player.isPlaying()) {
            player.pause();
         }
      } else if(shouldPlay != 0) {
         if(!player.isPlaying()) {
            player.play();
         }
      } else {
         if(player.isPlaying()) {
            player.pause();
         }

         player.flush();
      }

      return UnitResult.INSTANCE;
   }
}
