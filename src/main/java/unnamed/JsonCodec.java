/*
 * Converts ParsedInput to and from JSON with one shared adapter. fromJson never propagates an
 * error: null, blank or undecodable text each give a new default ParsedInput.
 */
package unnamed;

public abstract class JsonCodec {
    public static final DelegatingAdapter2 json = SharedHelpers.buildPrettyPrinter(new ActionReducer((byte) 2));

    public static ParsedInput fromJson(String str) {
        if (str != null && !StringUtils.isBlank(str)) {
            try {
                return (ParsedInput) json.decode((Serializer) ParsedInput.Companion.serializer(), str);
            } catch (Throwable th) {
                return new ParsedInput();
            }
        }
        return new ParsedInput();
    }

    public static String toJson(ParsedInput parsedInput) {
        return json.encode((Serializer) ParsedInput.Companion.serializer(), parsedInput);
    }
}
