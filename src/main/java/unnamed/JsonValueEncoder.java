/*
 * Writes values as JSON through Android's JsonWriter over the given Writer. The field methods
 * write a name and then a primitive, while encodeValue picks a form by type and recurses for
 * array, collection and map elements. A class with no built-in form goes first to objectEncoders,
 * whose output is wrapped in a JSON object, then to inlineEncoders, whose output is written bare.
 * After that come enum handling and finally the fallback encoder, also wrapped in an object.
 * Registered encoders receive this instance and write back through the same methods.
 */
package unnamed;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonValueEncoder implements eq6, y9a {
   /**
    * Set to true in the constructor; checkActive fails through ErrorLogger.fail only when this is
    * false.
    */
   public final boolean active;
   public final JsonWriter jsonWriter;
   public final Map objectEncoders;
   public final Map inlineEncoders;
   public final dq6 fallbackEncoder;
   /**
    * When true, a null field drops both its name and its value; when false, the name is written
    * followed by a JSON null.
    */
   public final boolean skipNulls;

   public JsonValueEncoder(Writer writer, HashMap objectEncoders, HashMap inlineEncoders, hb4 fallbackEncoder, boolean skipNulls) {
      super();
      this.active = true;
      this.jsonWriter = new JsonWriter(writer);
      this.objectEncoders = objectEncoders;
      this.inlineEncoders = inlineEncoders;
      this.fallbackEncoder = fallbackEncoder;
      this.skipNulls = skipNulls;
   }

   public final void checkActive() {
      if(!this.active) {
         ErrorLogger.fail("Parent context used since this context was created. Cannot use this context anymore.");
      }
   }

   /**
    * For example, with skipNulls true, encodeNamedValue(null, "x") writes nothing; with skipNulls
    * false, it writes "x": null. A non-null value always goes through encodeValue after the name.
    */
   public final JsonValueEncoder encodeNamedValue(Object value, String name) throws IOException {
      if(this.skipNulls) {
         if(value == null) {
            return this;
         } else {
            this.checkActive();
            this.jsonWriter.name(name);
            this.encodeValue(value);
            return this;
         }
      } else {
         this.checkActive();
         this.jsonWriter.name(name);
         if(value == null) {
            this.jsonWriter.nullValue();
            return this;
         } else {
            this.encodeValue(value);
            return this;
         }
      }
   }

   @Override
   public final eq6 d(h63 field, boolean value) throws IOException {
      String name = field.a;
      this.checkActive();
      this.jsonWriter.name(name);
      this.checkActive();
      this.jsonWriter.value(value);
      return this;
   }

   @Override
   public final y9a c(boolean value) throws IOException {
      this.checkActive();
      this.jsonWriter.value(value);
      return this;
   }

   @Override
   public final eq6 f(h63 field, double value) throws IOException {
      String name = field.a;
      this.checkActive();
      this.jsonWriter.name(name);
      this.checkActive();
      this.jsonWriter.value(value);
      return this;
   }

   @Override
   public final eq6 e(h63 field, int value) throws IOException {
      String name = field.a;
      this.checkActive();
      this.jsonWriter.name(name);
      this.checkActive();
      this.jsonWriter.value((long)value);
      return this;
   }

   @Override
   public final eq6 g(h63 field, long value) throws IOException {
      String name = field.a;
      this.checkActive();
      this.jsonWriter.name(name);
      this.checkActive();
      this.jsonWriter.value(value);
      return this;
   }

   @Override
   public final eq6 a(h63 field, Object value) throws IOException {
      this.encodeNamedValue(value, field.a);
      return this;
   }

   @Override
   public final y9a b(String value) throws IOException {
      this.checkActive();
      this.jsonWriter.value(value);
      return this;
   }

   public final JsonValueEncoder encodeValue(Object value) throws IOException {
      JsonWriter writer = this.jsonWriter;
      // Number is tested before arrays, so boxed numbers are written directly by JsonWriter.
      if(value == null) {
         writer.nullValue();
         return this;
      } else if(value instanceof Number) {
         writer.value((Number)value);
         return this;
      } else {
         int index = 0;
         if(value.getClass().isArray()) {
            if(value instanceof byte[]) {
               byte[] bytes = (byte[])value;
               this.checkActive();
               // 2 is Base64.NO_WRAP
               writer.value(Base64.encodeToString(bytes, 2));
               return this;
            } else {
               writer.beginArray();
               if(value instanceof int[]) {
                  int[] ints = (int[])value;
                  int length = ints.length;

                  for(; index < length; ++index) {
                     // int elements are widened to long before writing, which keeps their values
                     // exact.
                     writer.value((long)ints[index]);
                  }
               } else if(value instanceof long[]) {
                  long[] longs = (long[])value;
                  int length = longs.length;

                  for(; index < length; ++index) {
                     long element = longs[index];
                     this.checkActive();
                     writer.value(element);
                  }
               } else if(value instanceof double[]) {
                  double[] doubles = (double[])value;
                  int length = doubles.length;

                  for(; index < length; ++index) {
                     writer.value(doubles[index]);
                  }
               } else if(value instanceof boolean[]) {
                  boolean[] booleans = (boolean[])value;
                  int length = booleans.length;

                  for(; index < length; ++index) {
                     writer.value(booleans[index]);
                  }
               } else if(value instanceof Number[]) {
                  Number[] numbers = (Number[])value;
                  int length = numbers.length;

                  // Number[] elements go through encodeValue one at a time, so null elements
                  // become JSON null.
                  for(; index < length; ++index) {
                     this.encodeValue(numbers[index]);
                  }
               } else {
                  // Any other array, including arrays of objects, is read through reflection and
                  // each element is encoded recursively, so nested arrays become nested JSON
                  // arrays.
                  int length = Array.getLength(value);

                  for(; index < length; ++index) {
                     this.encodeValue(Array.get(value, index));
                  }
               }

               writer.endArray();
               return this;
            }
         } else if(value instanceof Collection) {
            Collection collection = (Collection)value;
            writer.beginArray();

            // Elements are written in the collection's iteration order.
            for(Object element : collection) {
               this.encodeValue(element);
            }

            writer.endArray();
            return this;
         } else if(value instanceof Map) {
            Map map = (Map)value;
            writer.beginObject();

            for(Map.Entry entry : (Set<Map.Entry>)map.entrySet()) {
               Object key = entry.getKey();

               try {
                  // The cast fails for a non-String key, and the failure is turned into ay2 naming
                  // the key and its class; entries already written stay in the output. Map values
                  // follow the skipNulls rule because they pass through encodeNamedValue.
                  String name = (String)key;
                  this.encodeNamedValue(entry.getValue(), name);
               } catch (ClassCastException e) {
                  throw new ay2(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
               }
            }

            writer.endObject();
            return this;
         } else {
            // Lookups use the exact runtime class, so a subclass of a registered class does not
            // match its parent's encoder.
            bx2 objectEncoder = (dq6)this.objectEncoders.get(value.getClass());
            if(objectEncoder != null) {
               writer.beginObject();
               objectEncoder.a(value, this);
               writer.endObject();
               return this;
            } else {
               bx2 inlineEncoder = (x9a)this.inlineEncoders.get(value.getClass());
               if(inlineEncoder != null) {
                  inlineEncoder.a(value, this);
                  return this;
               } else if(value instanceof Enum) {
                  if(value instanceof yp6) {
                     int number = ((yp6)value).a();
                     this.checkActive();
                     writer.value((long)number);
                     return this;
                  } else {
                     String enumName = ((Enum)value).name();
                     this.checkActive();
                     writer.value(enumName);
                     return this;
                  }
               } else {
                  // Anything else becomes a JSON object filled in by the fallback encoder.
                  writer.beginObject();
                  this.fallbackEncoder.a(value, this);
                  writer.endObject();
                  return this;
               }
            }
         }
      }
   }
}
