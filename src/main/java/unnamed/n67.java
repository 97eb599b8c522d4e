/*
 * Records enabled integer flags into a v21 instance. A static block lists two fixed groups of flag
 * numbers in SparseBooleanArray sets, calling d30.G with true before each entry and after each
 * group.
 */
package unnamed;

import android.util.SparseBooleanArray;

public final class n67 {
    public final v21 a = new v21((byte) 2);

    static {
        SparseBooleanArray flagSet = new SparseBooleanArray();
        // The first group holds eight flag numbers.
        for (int flag : new int[] {16, 17, 18, 21, 22, 23, 28, 30}) {
            d30.G(!false);
            flagSet.append(flag, true);
        }

        d30.G(!false);

        flagSet = new SparseBooleanArray();
        // The second group holds 27 numbers in an order that is not ascending;
        // SparseBooleanArray.append falls back to a normal insert for out-of-order keys.
        for (int flag : new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 19, 31, 20, 24, 25, 33, 26, 34, 35, 27, 29, 32}) {
            d30.G(!false);
            flagSet.append(flag, true);
        }

        d30.G(!false);
    }

    public final void a(int flag, boolean isEnabled) {
        // A false isEnabled does nothing, so this method never clears a flag that is already in
        // v21.
        if (isEnabled) {
            this.a.b(flag);
        }
    }
}
