/*
 * Names a value with an ASCII identifier and a class. The name is validated on construction, and a
 * 64-bit mask with up to five set bits is derived from the object's identity hash. visit hands a
 * value to a sink under this name, and visitAll does so for each element an iterator yields.
 * Because the mask comes from identity, two instances with the same name can get different masks.
 */
package unnamed;

import java.util.Iterator;

public class TypedIdentifier {

   public final boolean caseSensitive;
   public final String name;
   public final boolean ordered;
   public final Class type;
   public final long bloomBits;

   public TypedIdentifier(String name, Class type, boolean caseSensitive, boolean ordered) {
      boolean invalidStart;
      char ch = name.charAt(0);
      // 97 to 122 and 65 to 90 are the ASCII ranges a-z and A-Z. An empty name fails earlier, at
      // charAt(0), with StringIndexOutOfBoundsException.
      if ((ch < 97 || ch > 122) && (ch < 65 || ch > 90)) {
         invalidStart = true;
      } else {
         invalidStart = false;
      }

      if (!invalidStart) {
         for (int index = 1; index < name.length(); ++index) {
            ch = name.charAt(index);
            // Later characters may also be digits, 48 to 57, or underscore, 95. So "a1_b" passes,
            // while "a-b" is rejected here and "1a" is rejected by the start check.
            if ((ch < 97 || ch > 122) && (ch < 65 || ch > 90) && (ch < 48 || ch > 57) && ch != 95) {
               Checks.illegalArgument("identifier must contain only ASCII letters, digits or underscore: " + name);
               throw null;
            }
         }

         this.name = name;
         this.type = type;
         this.caseSensitive = caseSensitive;
         this.ordered = ordered;
         int hash = System.identityHashCode(this);
         long bits = 0L;

         // Five bits, each chosen by six bits of the identity hash.
         for (int round = 0; round < 5; ++round) {
            // Each round uses six bits of the hash as a bit index. For example, low bits 000101
            // set bit 5. Rounds that pick the same index leave fewer than five bits set.
            bits |= 1L << (hash & 63);
            hash >>>= 6;
         }

         this.bloomBits = bits;
      } else {
         Checks.illegalArgument("identifier must start with an ASCII letter: " + name);
         throw null;
      }
   }

   public void visitAll(Iterator iterator, ValueSink sink) {
      while (iterator.hasNext()) {
         this.visit(iterator.next(), sink);
      }
   }

   public void visit(Object value, ValueSink sink) {
      sink.accept(value, this.name);
   }

   @Override
   public final String toString() {
      String className = this.getClass().getName();
      String typeName = this.type.getName();
      int classLength = className.length();
      int typeLength = typeName.length();
      String name = this.name;
      // The capacity matches the output exactly. For example, class X, name id and type
      // java.lang.String give "X/id[java.lang.String]", which is 22 characters.
      StringBuilder builder = new StringBuilder(name.length() + (classLength + 1) + 1 + typeLength + 1)
            .append(className).append('/').append(name).append('[');
      return StringBuilders.appendAndBuild(builder, typeName, ']');
   }
}
