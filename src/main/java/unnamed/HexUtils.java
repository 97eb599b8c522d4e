/*
 * Builds lookup tables once, when the class loads. One table turns a byte into two lower-case hex
 * digits. The other turns a hex digit back into its 4-bit value. Callers index the public arrays
 * directly.
 */
package unnamed;

import java.util.Arrays;

public abstract class HexUtils {
    public static final int[] HEX_TABLE;
    public static final long[] HEX_DECODE_TABLE;

    static {
        // Each entry packs both ASCII digits, the high nibble's digit in bits 8-15 and the low
        // nibble's in bits 0-7. For i = 0xAB this gives 'a' (0x61) << 8 | 'b' (0x62) = 0x6162.
        int[] table = Arrays.copyOf(new int[256], 256);
        for (int i = 0; i < 256; i++) {
            int high = "0123456789abcdef".charAt(i >> 4) << 8;
            int low = "0123456789abcdef".charAt(i & 0xF);
            table[i] = high | low;
        }
        HEX_TABLE = table;

        // The upper-case table and the int decode table are built but not kept.
        int[] upperTable = Arrays.copyOf(new int[256], 256);
        for (int i = 0; i < 256; i++) {
            int high = "0123456789ABCDEF".charAt(i >> 4) << 8;
            int low = "0123456789ABCDEF".charAt(i & 0xF);
            upperTable[i] = high | low;
        }

        int[] arr = new int[256];
        Arrays.fill(arr, -1);
        for (int i = 0; i < "0123456789abcdef".length(); i++) {
            arr["0123456789abcdef".charAt(i)] = i;
        }
        for (int i = 0; i < "0123456789ABCDEF".length(); i++) {
            arr["0123456789ABCDEF".charAt(i)] = i;
        }

        // Indexed by character code, the table holds 0-15 for digits in either case and -1 for any
        // other character. So 'F' and 'f' both give 15, and 'g' gives -1.
        long[] decodeTable = new long[256];
        Arrays.fill(decodeTable, -1L);
        for (int i = 0; i < "0123456789abcdef".length(); i++) {
            decodeTable["0123456789abcdef".charAt(i)] = i;
        }
        for (int i = 0; i < "0123456789ABCDEF".length(); i++) {
            decodeTable["0123456789ABCDEF".charAt(i)] = i;
        }
        HEX_DECODE_TABLE = decodeTable;
    }
}
