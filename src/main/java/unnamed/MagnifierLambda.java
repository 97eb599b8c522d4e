/*
 * Acts as a one-argument lambda with two modes that share one density and size state. Mode 0 turns
 * a center provider into a magnifier modifier. It also creates a mode-1 instance as the size
 * callback, so sizes measured by the magnifier are written back into the state in pixels.
 */
package unnamed;

import android.os.Build;

/**
 * Mode 0 builds the magnifier modifier; any other mode stores a measured size in the state.
 */
public final class MagnifierLambda implements Function1 {

  public final byte mode;
  public final MutableState2 state;
  public final Density density;

  public MagnifierLambda(Density density, MutableState2 state, byte mode) {
    this.mode = mode;
    this.density = density;
    this.state = state;
  }

  @Override
  public Object invoke(Object arg) {
    switch (mode) {
      case 0: {
        final Action2 magnifierCenter = (Action2) arg;
        // The size updater shares this instance's density and state, so updates land in the same
        // state object.
        final CursorLayoutLambda cursorLayout = new CursorLayoutLambda(magnifierCenter, (byte) 10);
        final MagnifierLambda sizeUpdater = new MagnifierLambda(density, state, (byte) 1);

        final Object modifier;
        if (!MagnifierSupport.isSupported()) {
          // On unsupported platforms a crash report is queued and null is returned in place of a
          // modifier.
          CrashReportEnqueuer.report("Magnifier is only supported on API level 28 and higher.");
          modifier = null;
        } else {
          final PlatformMagnifierFactory platformFactory;
          // API 28 gets the legacy factory and later levels get the standard one.
          if (Build.VERSION.SDK_INT == 28) {
            platformFactory = LegacyMagnifierFactory.INSTANCE;
          } else {
            platformFactory = MagnifierFactory.INSTANCE;
          }

          if (MagnifierSupport.isSupported()) {
            modifier = new MagnifierElement(cursorLayout, sizeUpdater, platformFactory);
          } else {
            modifier = EmptyModifier.INSTANCE;
          }
        }
        return modifier;
      }
      default: {
        final PackedDpSize size = (PackedDpSize) arg;
        final Density posDensity = density;
        // Each dp dimension is converted to pixels separately with the current density.
        final int widthPx = posDensity.toPx(PackedDpSize.width(size.packedValue));
        final int heightPx = posDensity.toPx(PackedDpSize.height(size.packedValue));
        // Width goes in the high 32 bits and height in the low 32 bits. The mask stops a negative
        // height from filling the high bits with sign bits. Example: 10 by 20 pixels packs to
        // 0x0000000A00000014.
        final long packed = (long) widthPx << 32 | ((long) heightPx & 0xFFFFFFFFL);
        state.setValue(new PackedSize(packed));
        return KotlinUnit.INSTANCE;
      }
    }
  }
}
