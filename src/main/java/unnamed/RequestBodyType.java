/*
 * Two request body encodings: form data and JSON.
 */
package unnamed;

public enum RequestBodyType {
    FormData, JsonData
}
