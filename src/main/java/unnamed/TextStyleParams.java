/*
 * Holds a label, a 2D transform (offsets, rotation, scales and skews) and a child list. The
 * constructor replaces each argument whose bit is set in defaultsMask with a default value, then
 * stores the fields, and gives each instance a new empty pending list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TextStyleParams {

   public final String label;

   public final float offsetX;

   public final float offsetY;

   public final float rotation;

   public final float scaleX;

   public final float scaleY;

   public final float skewX;

   public final float skewY;

   public final List children;

   public final ArrayList pending;

   /**
    * Mask bits: 1 label "", 2 offsetX, 4 offsetY and 8 rotation set to 0, 16 scaleX and 32 scaleY
    * set to 1, 64 skewX and 128 skewY set to 0, 256 children set to CollectionsUtil.EMPTY. For
    * example, mask 48 forces both scales to 1 and keeps the other arguments as passed.
    */
   public TextStyleParams(String label, float offsetX, float offsetY, float rotation, float scaleX, float scaleY, float skewX, float skewY, List children, int defaultsMask) {
      if ((defaultsMask & 1) != 0) {
         label = "";
      }
      if ((defaultsMask & 2) != 0) {
         offsetX = 0.0f;
      }
      if ((defaultsMask & 4) != 0) {
         offsetY = 0.0f;
      }
      if ((defaultsMask & 8) != 0) {
         rotation = 0.0f;
      }
      if ((defaultsMask & 16) != 0) {
         scaleX = 1.0f;
      }
      if ((defaultsMask & 32) != 0) {
         scaleY = 1.0f;
      }
      if ((defaultsMask & 64) != 0) {
         skewX = 0.0f;
      }
      if ((defaultsMask & 128) != 0) {
         skewY = 0.0f;
      }
      if ((defaultsMask & 256) != 0) {
         int marker = VectorDefaults.marker;
         children = CollectionsUtil.EMPTY;
      }
      // A new list per instance, so pending is never shared between instances.
      ArrayList pending = new ArrayList();
      this.label = label;
      this.offsetX = offsetX;
      this.offsetY = offsetY;
      this.rotation = rotation;
      this.scaleX = scaleX;
      this.scaleY = scaleY;
      this.skewX = skewX;
      this.skewY = skewY;
      this.children = children;
      this.pending = pending;
   }
}
