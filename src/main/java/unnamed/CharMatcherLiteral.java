/*
 * Renders a char as a CharMatcher.is(...) string that holds two fixed prefix characters and four
 * uppercase hex digits.
 */
package unnamed;

public final class CharMatcherLiteral {
   public final char value;

   public CharMatcherLiteral(char value) {
      super();
      this.value = value;
   }

   @Override
   public final String toString() {
      char[] text = new char[6];
      text[0] = 92;
      text[1] = 117;
      text[2] = 0;
      text[3] = 0;
      text[4] = 0;
      text[5] = 0;
      int readOffset = 4;
      char remainingValue = this.value;

      // Writes the four hex digits from the lowest nibble backwards.
      while (readOffset > 0) {
         // readOffset runs from 4 down to 1, so the digits fill text[5] down to text[2]; for
         // 0x00E9 they read 0, 0, E, 9.
         text[readOffset + 1] = "0123456789ABCDEF".charAt(remainingValue & 15);
         remainingValue = (char)(remainingValue >> 4);
         readOffset--;
      }

      return "CharMatcher.is('" + String.copyValueOf(text) + "')";
   }
}
