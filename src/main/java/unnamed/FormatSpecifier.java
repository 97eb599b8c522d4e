/*
 * Format parameter bound to an argument index and a conversion character; accept hands the value,
 * the conversion and the options to a ValueVisitor. A static cache holds, for each conversion,
 * specifiers with default options for indices 0 through 9, in an unmodifiable EnumMap.
 */
package unnamed;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public final class FormatSpecifier extends ParameterBase {
   public static final Map INSTANCES;
   public final ConversionChar conversion;

   public FormatSpecifier(int index, ConversionChar conversion, SpecOptions options) {
      super(options, index);
      Checks.notNull(conversion, "format char");
      this.conversion = conversion;
      if (!options.isDefault()) {
         int code = conversion.code;
         if (options.isUpperCase()) {
            // Clearing bit 0x20 turns an ASCII lower-case letter into upper case, e.g. 'x' (0x78)
            // becomes 'X' (0x58).
            code &= -33;
         }

         StringBuilder spec = new StringBuilder("%");
         options.appendTo(spec);
         spec.append((char)code);
      }

   }

   @Override
   public final void accept(ValueVisitor visitor, Object value) {
      SpecOptions options = (SpecOptions)this.options;
      visitor.visit(value, this.conversion, options);
   }

   static {
      // Each conversion maps to an array of 10 specifiers, so index n of the array is the
      // specifier for argument n.
      EnumMap map = new EnumMap(ConversionChar.class);

      for(ConversionChar conversion : ConversionChar.values()) {
         FormatSpecifier[] specifiers = new FormatSpecifier[10];

         for(int index = 0; index < 10; index++) {
            specifiers[index] = new FormatSpecifier(index, conversion, SpecOptions.DEFAULT);
         }

         map.put(conversion, specifiers);
      }

      INSTANCES = Collections.unmodifiableMap(map);
   }
}
