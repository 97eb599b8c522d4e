/*
 * Mutable builder that collects subtitle cue settings and hands them, argument by argument, to a
 * new SubtitleCue. Unset floats hold -Float.MAX_VALUE (-3.4028235E38F) and unset ints hold
 * Integer.MIN_VALUE, so "not set" is told apart from any real value such as 0.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.Layout;

public final class CueBuilder {
   public CharSequence text;
   public Bitmap bitmap;
   public Layout.Alignment textAlignment;
   public Layout.Alignment multiRowAlignment;
   public float line;
   public int lineType;
   public int lineAnchor;
   public float position;
   public int positionAnchor;
   public int textSizeType;
   public float textSize;
   public float size;
   /**
    * These three fields are final and fixed by the constructor, so every cue built here gets the
    * same bitmapHeight, windowColorSet and windowColor.
    */
   public final float bitmapHeight;
   public final boolean windowColorSet;
   public final int windowColor;
   /**
    * Not set in the constructor, so it starts at the Java default 0.0f, not the unset marker used
    * by the other floats.
    */
   public float shearDegrees;
   public int verticalType;

   public CueBuilder() {
      this.text = null;
      this.bitmap = null;
      this.textAlignment = null;
      this.multiRowAlignment = null;
      // -Float.MAX_VALUE marks this float as unset; the same marker is used for position,
      // textSize, size and bitmapHeight.
      this.line = -3.4028235E38F;
      // Integer.MIN_VALUE marks each int setting as unset.
      this.lineType = Integer.MIN_VALUE;
      this.lineAnchor = Integer.MIN_VALUE;
      this.position = -3.4028235E38F;
      this.positionAnchor = Integer.MIN_VALUE;
      this.textSizeType = Integer.MIN_VALUE;
      this.textSize = -3.4028235E38F;
      this.size = -3.4028235E38F;
      this.bitmapHeight = -3.4028235E38F;
      this.windowColorSet = false;
      this.windowColor = -16777216;
      this.verticalType = Integer.MIN_VALUE;
   }

   /**
    * Reads the current field values at call time, so the builder can be changed and built again;
    * cues built earlier keep the primitive values they were given.
    */
   public final SubtitleCue build() {
      CharSequence text = this.text;
      Layout.Alignment textAlignment = this.textAlignment;
      Layout.Alignment multiRowAlignment = this.multiRowAlignment;
      Bitmap bitmap = this.bitmap;
      float line = this.line;
      int lineType = this.lineType;
      int lineAnchor = this.lineAnchor;
      float position = this.position;
      int positionAnchor = this.positionAnchor;
      int textSizeType = this.textSizeType;
      float textSize = this.textSize;
      float size = this.size;
      float bitmapHeight = this.bitmapHeight;
      boolean windowColorSet = this.windowColorSet;
      int windowColor = this.windowColor;
      int verticalType = this.verticalType;
      float shearDegrees = this.shearDegrees;

       // Arguments are positional and must follow SubtitleCue's constructor order; note that
       // verticalType comes before shearDegrees.
       return new SubtitleCue(
               text,
               textAlignment,
               multiRowAlignment,
               bitmap,
               line,
               lineType,
               lineAnchor,
               position,
               positionAnchor,
               textSizeType,
               textSize,
               size,
               bitmapHeight,
               windowColorSet,
               windowColor,
               verticalType,
               shearDegrees,
               0
       );
   }
}
