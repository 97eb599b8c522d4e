/*
 * Holds the settings of an ECIES scheme as an immutable value: curve, hash, point format, DEM
 * parameters, output variant and salt. equals compares the enum fields by identity and the DEM
 * parameters and salt with Objects.equals. hashCode mixes the same fields plus the class, so
 * instances with matching fields work as interchangeable map keys. a reports whether a variant
 * other than NONE is set. The static set g is built once at class load from a ConstantFactory.
 */
package unnamed;

import java.util.Objects;
import java.util.Set;

public final class EciesParameters extends KeyParameters {

   public final CurveTypeOption curveType;
   public final DemParameters demParameters;
   /**
    * Filled once by the static initializer. If factory.create() throws, the exception goes to
    * ExceptionUtil.handle and g stays null.
    */
   public static final Set g;
   public final HashTypeOption hashType;
   public final VariantOption variant;
   public final PointFormatOption pointFormat;
   public final ByteSequence salt;


   public EciesParameters(CurveTypeOption curveType, HashTypeOption hashType, PointFormatOption pointFormat, DemParameters demParameters, VariantOption variant, ByteSequence salt) {
      this.curveType = curveType;
      this.hashType = hashType;
      this.pointFormat = pointFormat;
      this.demParameters = demParameters;
      this.variant = variant;
      this.salt = salt;
   }

   /**
    * True for every variant except NONE.
    */
   @Override
   public final boolean a() {
      boolean result;
      if (this.variant != VariantOption.NONE) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final boolean equals(Object o) {
      // Fields are compared in a fixed order, and the first mismatch returns false. Since the
      // class is final, the instanceof test admits only exact EciesParameters.
      if (o instanceof EciesParameters) {
         EciesParameters other = (EciesParameters) o;
         if (other.curveType == this.curveType) {
            if (other.hashType == this.hashType) {
               if (other.pointFormat == this.pointFormat) {
                  if (Objects.equals(other.demParameters, this.demParameters)) {
                     if (other.variant == this.variant) {
                        if (Objects.equals(other.salt, this.salt)) {
                           return true;
                        }
                     }
                  }
               }
            }
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // The class object is hashed along with the fields, matching the field set that equals
      // compares.
      return Objects.hash(new Object[]{EciesParameters.class, this.curveType, this.hashType, this.pointFormat, this.demParameters, this.variant, this.salt});
   }

   @Override
   public final String toString() {
      CurveTypeOption curveType = this.curveType;
      HashTypeOption hashType = this.hashType;
      PointFormatOption pointFormat = this.pointFormat;
      DemParameters demParameters = this.demParameters;
      VariantOption variant = this.variant;
      ByteSequence salt = this.salt;
      return String.format("EciesParameters(curveType=%s, hashType=%s, pointFormat=%s, demParameters=%s, variant=%s, salt=%s)", new Object[]{curveType, hashType, pointFormat, demParameters, variant, salt});
   }

   static {
      ConstantFactory factory = new ConstantFactory((byte) 17);

      Set values = null;
      try {
         // The result is cast to Set, so a value of another type would throw ClassCastException,
         // which is then caught and handled.
         values = (Set) factory.create();
      } catch (Exception e) {
         ExceptionUtil.handle(e);
      }

      g = values;
   }
}
