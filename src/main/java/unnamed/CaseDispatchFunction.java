/*
 * Implements a single-argument function whose behaviour is fixed when the object is built. The
 * invoke switch casts the argument to the type its branch expects. It then returns either a
 * computed value, such as a character test, a quoted key/value string, a file-filter answer or a
 * hex string, or the shared unit value for branches that only configure or accept their argument.
 * Branches given JsonSettings or a DescriptorBuilder change that object in place. A wrong argument
 * type for the chosen case fails with ClassCastException at the cast.
 */
package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.jalsalix.app.service.KiriFirebaseMessageService;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Several small functions in one class; {@code caseId} selects which one runs. */
public final class CaseDispatchFunction implements Function1 {
    /**
     * Values 0 through 28 select a named branch; any other value reaches the default branch, which
     * requires a Byte argument.
     */
    public final byte caseId;

    public CaseDispatchFunction(byte caseId) {
        this.caseId = caseId;
    }

    /**
     * Both arguments are ignored; this overload always yields case 25, which accepts an Outcome
     * and returns the unit value.
     */
    public CaseDispatchFunction(int ignored, ListLayout ignored2) {
        this.caseId = 25;
    }

   @Override
   public final Object invoke(Object arg) {
      byte id = this.caseId;
      // Shared return value for branches that act only by side effect or that accept their
      // argument and drop it.
      KotlinUnit result = KotlinUnit.INSTANCE;
      switch (id) {
          case 0:
              // Unboxing the Character makes a null argument throw NullPointerException.
              return ((Character) arg).charValue() == ':';
          case 1: {
              char character = (Character) arg;
              // ':' is the code point right after '9', so this range is exactly '0' through '9';
              // for example '7' gives true and ':' gives false.
              return '0' <= character && character < ':';
          }
          case 2: {
              // Registers five named elements in a fixed order, each paired with a LazyDescriptor
              // over its own ShapeTag.
              DescriptorBuilder builder = (DescriptorBuilder) arg;
              ShapeTag primitiveTag = new ShapeTag((byte) 0);
              DescriptorBuilder.element(builder, "JsonPrimitive", new LazyDescriptor(primitiveTag));
              ShapeTag nullTag = new ShapeTag((byte) 1);
              DescriptorBuilder.element(builder, "JsonNull", new LazyDescriptor(nullTag));
              ShapeTag literalTag = new ShapeTag((byte) 2);
              DescriptorBuilder.element(builder, "JsonLiteral", new LazyDescriptor(literalTag));
              ShapeTag objectTag = new ShapeTag((byte) 3);
              DescriptorBuilder.element(builder, "JsonObject", new LazyDescriptor(objectTag));
              ShapeTag arrayTag = new ShapeTag((byte) 4);
              DescriptorBuilder.element(builder, "JsonArray", new LazyDescriptor(arrayTag));
              return result;
          }
          case 3: {
              Map.Entry entry = (Map.Entry) arg;
              String key = (String) entry.getKey();
              LocalizedText value = (LocalizedText) entry.getValue();
              StringBuilder builder = new StringBuilder();
              // The key goes through JsonStrings.appendQuoted first, then a colon and the value's
              // toString are appended, so the value text follows the quoted key directly.
              JsonStrings.appendQuoted(key, builder);
              return builder.append(':').append(value).toString();
          }
          case 4: {
              JsonSettings settings = (JsonSettings) arg;
              int counter = KiriFirebaseMessageService.notificationCounter;
              // Changes the caller's settings object rather than building a new one.
              settings.ignoreUnknownKeys = true;
              return result;
          }
          case 5: {
              Integer number = (Integer) arg;
              // Returns the same Integer it received; unboxing it first makes a null argument
              // throw.
              number.intValue();
              return number;
          }
          case 6: {
              // Cases 6 to 9, 12 to 16, 18, 23 and 25 only cast the argument and return the unit
              // value, so they still reject a wrong argument type.
              String text = (String) arg;
              return result;
          }
          case 7: {
              String text = (String) arg;
              return result;
          }
          case 8: {
              String text = (String) arg;
              return result;
          }
          case 9: {
              Payload payload = (Payload) arg;
              return result;
          }
          case 10: {
              String text = (String) arg;
              // Unlike its neighbours, this branch answers false rather than the unit value.
              return Boolean.FALSE;
          }
          case 11: {
              WebResourceRequest request = (WebResourceRequest) arg;
              // Casts the request and always answers null.
              return null;
          }
          case 12: {
              Notice notice = (Notice) arg;
              return result;
          }
          case 13: {
              String text = (String) arg;
              return result;
          }
          case 14: {
              WebView view = (WebView) arg;
              return result;
          }
          case 15: {
              WebView view = (WebView) arg;
              return result;
          }
          case 16: {
              Layout2 layout = (Layout2) arg;
              return result;
          }
          case 17: {
              IoWrapperException error = (IoWrapperException) arg;
              // Ignores the exception it receives and returns a new DataWriter built with true.
              return new DataWriter(true);
          }
          case 18: {
              BufferWriter writer = (BufferWriter) arg;
              return result;
          }
          case 19: {
              List values = (List) arg;
              // Needs a list of at least two Numbers; elements 0 and 1 become the two int
              // arguments, and a shorter list throws IndexOutOfBoundsException.
              return new AnimationOwner(((Number) values.get(0)).intValue(), ((Number) values.get(1)).intValue());
          }
          case 20: {
              Integer index = (Integer) arg;
              // Cases 20 to 22 ignore the index and return fixed answers: EmptyResult.INSTANCE, -1
              // and null respectively.
              return EmptyResult.INSTANCE;
          }
          case 21: {
              Integer index = (Integer) arg;
              return -1;
          }
          case 22: {
              Integer index = (Integer) arg;
              return null;
          }
          case 23: {
              BufferWriter writer = (BufferWriter) arg;
              return result;
          }
          case 24: {
              List values = (List) arg;
              // Same two-number list contract as case 19, building a PagerController instead.
              return new PagerController(((Number) values.get(0)).intValue(), ((Number) values.get(1)).intValue());
          }
          case 25: {
              Outcome outcome = (Outcome) arg;
              return result;
          }
          case 26: {
              JsonSettings settings = (JsonSettings) arg;
              // Turns on three settings, where case 4 sets only ignoreUnknownKeys.
              settings.ignoreUnknownKeys = true;
              settings.isLenient = true;
              settings.encodeDefaults = true;
              return result;
          }
          case 27: {
              File file = (File) arg;
              // Accepts only regular files, excluding those named exactly cover.jpg or
              // gravity.json; directories always fail the isFile test.
              return file.isFile() && !Objects2.areEqual(file.getName(), "cover.jpg")
                      && !Objects2.areEqual(file.getName(), "gravity.json");
          }
          case 28: {
              File file = (File) arg;
              return file.getAbsolutePath();
          }
          default: {
              Object[] formatArgs = new Object[1];
              byte value = (Byte) arg;
              Locale locale = Locale.US;
              // Masking with 0xff maps a signed byte onto 0 to 255 so %02x prints two digits; byte
              // -1 becomes 255 and prints ff, and byte 10 prints 0a.
              formatArgs[0] = value & 0xff;
              // Locale.US keeps the output the same whatever the device locale is.
              return String.format(locale, "%02x", Arrays.copyOf(formatArgs, 1));
          }
      }
   }
}
