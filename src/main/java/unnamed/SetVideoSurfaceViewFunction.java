/*
 * Function object bound to VideoPlayerEngine.setVideoSurfaceView that attaches a SurfaceView's
 * holder to the player. A null view, and so a null holder, leads to player.b(). Otherwise the
 * player records the holder and registers its callback w on it. It then passes on the current
 * surface and frame size, or null and 0 by 0 when the surface is missing or invalid.
 */
package unnamed;

import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public final class SetVideoSurfaceViewFunction extends MethodReferenceBase implements Function2 {
   /**
    * The name, arity of 2 and JVM signature describe the referenced method.
    */
   public static final SetVideoSurfaceViewFunction INSTANCE = new SetVideoSurfaceViewFunction("setVideoSurfaceView", 2, 0, VideoPlayerEngine.class, "setVideoSurfaceView(Landroid/view/SurfaceView;)V");


   public SetVideoSurfaceViewFunction(String name, int arity, int flags, Class owner, String signature) {
      super(name, arity, flags, owner, signature);
   }

   @Override
   public final Object invoke(Object target, Object argument) {
      SurfaceView view = (SurfaceView)argument;
      VideoPlayerEngine player = (VideoPlayerEngine)target;
      player.getClass();
      player.P();
      SurfaceHolder holder;
      if(view == null) {
         holder = null;
      } else {
         holder = view.getHolder();
      }

      player.P();
      if(holder == null) {
         player.b();
      } else {
         // C() runs before the new holder is stored and the callback is added.
         player.C();
         player.T = true;
         player.S = holder;
         holder.addCallback(player.w);
         Surface surface = holder.getSurface();
         if(surface != null && surface.isValid()) {
            player.I(surface);
            Rect frame = holder.getSurfaceFrame();
            player.y(frame.width(), frame.height());
         } else {
            player.I(null);
            player.y(0, 0);
         }
      }

      return UnitResult.INSTANCE;
   }
}
