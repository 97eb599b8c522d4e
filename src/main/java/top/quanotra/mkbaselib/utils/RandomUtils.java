/*
 * Builds random strings of a requested length by drawing characters from fixed alphabets, each
 * index coming from getRandomInteger through the shared INSTANCE. The class has no per-call state
 * beyond a fresh Random per draw.
 */
package top.quanotra.mkbaselib.utils;

import java.util.Random;

import androidx.annotation.NonNull;

/*
 * 随机的工具类
 */
public final class RandomUtils {
    /**
     * Holds 56 characters (20 lowercase, 26 uppercase, 10 digits), so valid indexes are 0 to 55.
     */
    @NonNull
    private final static String normal = "abdfghijklmpqruvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    /**
     * The same 56 characters plus underscore and dollar, giving 58 characters.
     */
    @NonNull
    private final static String strNormal = "abdfghijklmpqruvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789_$";
    @NonNull
    private final static String strLetter = "abdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789_$";
    @NonNull
    private final static String strUnnormal = "abdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789_$";

    private RandomUtils() {
    }

    /**
     * Returns a value in [0, bound) by drawing 0..57 until one falls below bound. bound must be at
     * least 1, and values above 57 are never returned.
     */
    public final int getRandomInteger(int bound) {
        final Random random = new Random();
        int temp;
        while (true) {
            temp = random.nextInt(58);
            if (temp >= 0 && temp < bound) {
                return temp;
            }
        }
    }

    @NonNull
    public final String randomLengthNormal(int length) {
        // A zero or negative length skips the loop and yields an empty string.
        final StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            // Bound 56 matches the length of normal, so every index drawn is in range.
            stringBuilder.append(normal.charAt(RandomUtils.INSTANCE.getRandomInteger(56)));
        }
        return stringBuilder.toString();
    }

    @NonNull
    public final String randomLengthStringNormal(int length) {
        final StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            // Bound 58 equals the length of strNormal, so both trailing symbols can be picked.
            stringBuilder.append(strNormal.charAt(RandomUtils.INSTANCE.getRandomInteger(58)));
        }
        return stringBuilder.toString();
    }

    @NonNull
    public final static RandomUtils INSTANCE = new RandomUtils();
}
