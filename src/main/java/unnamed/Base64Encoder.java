/*
 * Encodes bytes as Base64 text over a 64-character alphabet with '=' padding. encodeTo turns each
 * full 3-byte group into four characters itself and passes any 1- or 2-byte tail to the inherited
 * encodeChunkTo.
 */
package unnamed;

import java.io.IOException;

public final class Base64Encoder extends AlphabetEncoder
{
    public Base64Encoder(final String name, final String alphabetChars) {
        super(new EncodingAlphabet(name, alphabetChars.toCharArray()), '=');
        // The alphabet must hold exactly 64 characters, because every output character is looked
        // up with a 6-bit index from 0 to 63.
        InternalUtils.checkArgumentFailed(alphabetChars.toCharArray().length == 64);
    }
    
    @Override
    public final void encodeTo(final StringBuilder sb, final byte[] array, final int count) throws IOException {
        final int length = array.length;
        InternalUtils.checkFromToIndex(0, count, length);
        int i;
        int j;
        for (i = 0, j = count; j >= 3; j -= 3, i += 3) {
            // Packs three bytes big-endian into 24 bits, for example 0x4D 0x61 0x6E gives
            // 0x4D616E, which splits into indexes 19, 22, 5 and 46.
            final int chunk = ((array[i] & 0xFF) << 16 | (array[i + 1] & 0xFF) << 8 | (array[i + 2] & 0xFF)) & 0xFFFFFF;
            final EncodingAlphabet alphabet = this.alphabet;
            final char[] table = alphabet.chars;
            final char first = table[chunk >>> 18];
            final char[] sameTable = alphabet.chars;
            sb.append(first);
            sb.append(sameTable[chunk >>> 12 & 0x3F]);
            sb.append(sameTable[chunk >>> 6 & 0x3F]);
            sb.append(sameTable[chunk & 0x3F]);
        }
        // After the loop, j holds the 0, 1 or 2 bytes still left, starting at i.
        if (i < count) {
            this.encodeChunkTo(sb, array, i, j);
        }
    }
}
