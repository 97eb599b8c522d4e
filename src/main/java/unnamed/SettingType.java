package unnamed;

/**
 * Two setting kinds, each carrying a one-byte code: Visibility is 1, TrainAi is 2.
 */
public enum SettingType {
    Visibility(1),
    TrainAi(2);

    public final byte code;

    SettingType(int code) {
        // Codes are narrowed to a byte, so only values from -128 to 127 survive unchanged.
        this.code = (byte) code;
    }
}
