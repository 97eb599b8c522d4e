/*
 * Maps a string to the LinkPayload entry with that value and exposes the serializer held by
 * LinkPayload's lazy value.
 */
package unnamed;

public final class TypeLookup {
    public final Serializer serializer() {
        return (Serializer) LinkPayload.serializerLazy.getValue();
    }

    /**
     * Scans entries in their list order and returns the first whose value equals str, so a
     * duplicate value resolves to the earlier entry; no match, or a null str, returns null.
     */
    public static LinkPayload findByValue(String str) {
        LinkPayload linkPayload;
        EnumEntryList values = LinkPayload.entries;
        values.getClass();
        ArrayIterator2 arrayIterator2 = new ArrayIterator2(values, (byte) 0);
        while (true) {
            if (arrayIterator2.hasNext()) {
                linkPayload = (LinkPayload) arrayIterator2.next();
                if (linkPayload.value.equals(str)) {
                    break;
                }
            } else {
                linkPayload = null;
                break;
            }
        }
        return linkPayload;
    }
}
