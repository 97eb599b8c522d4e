/*
 * Contract for objects that produce their JSON text, possibly throwing JSONException.
 */
package unnamed;

import org.json.JSONException;

public interface JsonSerializable {
    String toJsonString() throws JSONException;
}
