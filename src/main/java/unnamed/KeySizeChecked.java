/*
 * Pairs a key-size spec with wrapped key bytes. createChecked builds an instance only when field a
 * of the spec equals the length of the wrapped byte array.
 */
package unnamed;

public final class KeySizeChecked extends KeyParams {
    public final KeySizeSpec keyset;
    public final DelegatingWrapper keyData;

    public KeySizeChecked(KeySizeSpec keyset, DelegatingWrapper keyData) {
        this.keyset = keyset;
        this.keyData = keyData;
    }

    public static KeySizeChecked createChecked(KeySizeSpec keyset, DelegatingWrapper keyData) {
        if(keyset.a == ((ByteSequence)keyData.a).a.length) {
            return new KeySizeChecked(keyset, keyData);
        }

        // On a mismatch, Failures.r is called with the message and null is returned.
        Failures.r("Key size mismatch");
        return null;
    }

    @Override
    public final KeyTemplateBase h() {
        return this.keyset;
    }
}
