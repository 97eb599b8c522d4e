/*
 * Holds a message's default instance, an info string and an object table, and decodes an integer
 * of flags from the start of the string.
 */
package unnamed;

public final class RawMessageInfo {
    public final int flags;
    public final String info;
    public final Object[] objects;
    public final SerializableMessage defaultInstance;

    public RawMessageInfo(SerializableMessage serializableMessage, String str, Object[] objArr) {
        String str2 = str;
        this.defaultInstance = serializableMessage;
        this.info = str2;
        this.objects = objArr;
        // An empty info string throws here.
        char cCharAt = str2.charAt(0);
        // 55296 is the first surrogate char, so any lower char is the whole flag value by itself.
        if (cCharAt < 55296) {
            this.flags = cCharAt;
            return;
        }
        // Flags span several chars, 13 bits per char, until one below the surrogate range ends them.
        int i = cCharAt & 8191;
        int i2 = 13;
        int i3 = 1;
        while (true) {
            int i4 = i3 + 1;
            char cCharAt3 = str2.charAt(i3);
            if (cCharAt3 < 55296) {
                // Example: chars 55297 then 3. The first char contributes 6145, and the second
                // contributes 3 shifted left by 13, which is 24576. The flags are therefore 6145 |
                // 24576 = 30721.
                this.flags = i | (cCharAt3 << i2);
                return;
            } else {
                i |= (cCharAt3 & 8191) << i2;
                i2 += 13;
                i3 = i4;
            }
        }
    }

    /**
     * Bit 1 is checked first and gives 1. Otherwise bit 4 gives 3, and when neither is set the
     * result is 2.
     */
    public final int getSyntax() {
        int i = this.flags;
        if ((i & 1) != 0) {
            return 1;
        }
        return (i & 4) == 4 ? 3 : 2;
    }
}
