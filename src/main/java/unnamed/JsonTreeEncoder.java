/*
 * Builds a JSON object from elements that arrive alternately as a key and then a value, storing
 * them in the insertion-ordered content map. createRootObject wraps that map as the resulting
 * object. expectingKey starts as true, so the first element must be a key.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class JsonTreeEncoder extends JsonEncoderBase {
   public String currentKey;
   public boolean expectingKey = true;

   public JsonTreeEncoder(HttpClientHolder json, SuspendFunction1 consumer, byte flags) {
      super(json, consumer, flags);
   }

   @Override
   public final LocalizedText createRootObject() {
      return new JsonObjectValue((LinkedHashMap)this.content);
   }

   // Elements alternate between a primitive key and the value stored under it.
   @Override
   public final void putValue(LocalizedText element, String key) {
      key.getClass();
      element.getClass();
      // Only a primitive can be a key. An object or array in the key position raises a JSON error
      // carrying that kind's descriptor. Example: the elements "a", 1, "b", 2 produce
      // {"a":1,"b":2}.
      if (this.expectingKey) {
         if (element instanceof JsonPrimitiveValue) {
            this.currentKey = ((JsonPrimitiveValue)element).getContent();
            this.expectingKey = false;
         } else if (element instanceof JsonObjectValue) {
            throw PageReducer.jsonError(JsonObjectSerializer.DESCRIPTOR);
         } else if (element instanceof JsonArrayValue) {
            throw PageReducer.jsonError(JsonArraySerializer.DESCRIPTOR);
         } else {
            Unreachable.fail();
         }
      } else {
         Map content = (LinkedHashMap)this.content;
         String currentKey = this.currentKey;
         if (currentKey == null) {
            Objects2.requireNonNull("tag");
            throw null;
         }

         // A repeated key overwrites the earlier value and keeps its first position in the map.
         content.put(currentKey, element);
         this.expectingKey = true;
      }
   }
}
