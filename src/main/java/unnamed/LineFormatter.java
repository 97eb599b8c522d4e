/*
 * Supplies a line separator and a small format scanner. appendFormatted copies a range of a format
 * string while expanding the two escapes "%%" and "%n". findNextDirective skips those escapes and
 * reports the next other '%'.
 */
package unnamed;

public abstract class LineFormatter {
   public static final String LINE_SEPARATOR;

   static {
      String sep;
      try {
         sep = System.getProperty("line.separator");
         if(!sep.matches("")) {
            sep = "\n";
         }
      } catch (SecurityException error) {
         // If the security manager denies reading the property, "\n" is used.
         sep = "\n";
      }
      LINE_SEPARATOR = sep;
   }

   /**
    * Appends format[start, end) to sb, turning "%%" into '%' and "%n" into the line separator.
    */
   public static void appendFormatted(int start, int end, String format, StringBuilder sb) {
      int index = start;
      // lastAppend marks the start of literal text not yet copied to sb.
      int lastAppend = start;
      
      while (index < end) {
         if (format.charAt(index++) == '%') {
            // A lone '%' at the end stays in the pending text and is copied by the final append.
            if (index == end) {
               break;
            }
            
            char nextChar = format.charAt(index);
            if (nextChar == '%') {
               // Copies through the first '%' and skips the second, so "a%%b" becomes "a%" and
               // then "b".
               sb.append(format, lastAppend, index);
               lastAppend = ++index;
            } else if (nextChar == 'n') {
               // Stops at index - 1 so the '%' itself is left out before the separator is added.
               sb.append(format, lastAppend, index - 1);
               sb.append(LINE_SEPARATOR);
               lastAppend = ++index;
            }
         }
      }
      
      if (lastAppend < end) {
         sb.append(format, lastAppend, end);
      }
   }

   /**
    * Returns the index of the next '%' that starts neither "%%" nor "%n", or -1 if there is none.
    */
   public static int findNextDirective(int position, String format) {
      int length = format.length();
      
      while (position < length) {
         if (format.charAt(position++) == '%') {
            if (position >= length) {
               // A '%' as the last character cannot start a directive, so the error reports its
               // position.
               throw new FailureException(
                  FailureException.formatMessage("trailing unquoted '%' character", position - 1, -1, format), 
                  (byte)15
               );
            }
            
            char nextChar = format.charAt(position);
            if (nextChar != '%' && nextChar != 'n') {
               // Returns the position of the '%' itself, not of the character after it.
               return position - 1;
            }
            
            // Skips the escape's second character, so in "%%n" the 'n' is plain text and not read
            // as "%n".
            position++;
         }
      }
      
      return -1;
   }
}
