/*
 * Holds one int, value, which its methods read in different roles. loadVersionCode builds a
 * library version code from the firebase-auth properties resource. a uses value as the required
 * key length when it decrypts GCM ciphertext, and mapVersionToFlag and upgradeVersion treat it as
 * a version number. r uses it as the color stop count when it turns a flat float list into a
 * gradient. r fills the color stops first, then any opacity stops, merges their positions and
 * gives each merged position one ARGB color. Because r can overwrite value, later calls on the
 * same instance read the new number.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class VersionedGradientCodec implements baa, gt2, xyb {

    /**
     * Set to 10 by the no-argument constructor; r treats -1 as a request to derive the stop count
     * from the data.
     */
    public int value;

    /**
     * The tag argument is ignored; only value is stored.
     */
    public VersionedGradientCodec(int value, ConstructorTag tag) {
        this.value = value;
    }

    public VersionedGradientCodec() {
        this.value = 10;
    }

    public VersionedGradientCodec(int value) {
        this.value = value;
    }

    // Leaves the value at 0.
    public VersionedGradientCodec(int first, int second) {
    }

    /**
     * The version string is cached in libraryVersion.a, so the properties resource is read only by
     * a call that finds no entry there; the string is then turned into an int version code.
     */
    public static VersionedGradientCodec loadVersionCode() {
        ho4 libraryVersion = ho4.c;
        pib logger = ho4.b;
        ComposeUiHelpersKt.requireNonEmptyWithMessage("firebase-auth", "Please provide a valid libraryName");
        ConcurrentHashMap versions = libraryVersion.a;
        String version;
        if(versions.containsKey("firebase-auth")) {
            version = (String) versions.get("firebase-auth");
        } else {
            Properties properties = new Properties();
            version = null;
            InputStream stream = null;
            try {
                stream = ho4.class.getResourceAsStream("/firebase-auth.properties");
                if(stream != null) {
                    properties.load(stream);
                    // A resource without a "version" property leaves version null, which is
                    // handled below as UNKNOWN.
                    version = properties.getProperty("version", null);
                    String message = new StringBuilder(25 + String.valueOf(version).length())
                            .append("firebase-auth version is ").append(version).toString();
                    if(Log.isLoggable("LibraryVersion", 2)) {
                        String prefix = logger.b;
                        Log.v("LibraryVersion", prefix != null ? prefix.concat(message) : message);
                    }
                } else {
                    String message = new StringBuilder(56)
                            .append("Failed to get app version for libraryName: firebase-auth").toString();
                    if(Log.isLoggable("LibraryVersion", 5)) {
                        String prefix = logger.b;
                        Log.w("LibraryVersion", prefix != null ? prefix.concat(message) : message);
                    }
                }
            } catch (IOException e) {
                String message = new StringBuilder(56)
                        .append("Failed to get app version for libraryName: firebase-auth").toString();
                if(Log.isLoggable("LibraryVersion", 6)) {
                    String prefix = logger.b;
                    Log.e("LibraryVersion", prefix != null ? prefix.concat(message) : message, e);
                }
            } finally {
                // Close errors are ignored, and the stream is closed whatever happened while
                // reading.
                if(stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                    }
                }
            }

            // A missing resource, a missing property and a read failure all store UNKNOWN, so
            // later calls find the entry cached and skip the resource.
            if(version == null) {
                if(Log.isLoggable("LibraryVersion", 3)) {
                    String prefix = logger.b;
                    if(prefix == null) {
                        Log.d(
                                "LibraryVersion",
                                ".properties file is dropped during release process. Failure to read app version is expected during Google internal testing where locally-built libraries are used"
                        );
                    } else {
                        Log.d(
                                "LibraryVersion",
                                prefix.concat(
                                        ".properties file is dropped during release process. Failure to read app version is expected during Google internal testing where locally-built libraries are used"
                                )
                        );
                    }
                }

                version = "UNKNOWN";
            }

            versions.put("firebase-auth", version);
        }

        String versionName;
        // Empty and UNKNOWN both become "-1", which parses to a code of -1.
        if(TextUtils.isEmpty(version)) {
            versionName = "-1";
        } else if(version.equals("UNKNOWN")) {
            versionName = "-1";
        } else {
            versionName = version;
        }

        VersionedGradientCodec result = new VersionedGradientCodec(0, 0);
        int versionCode = -1;
        try {
            // A single part is parsed whole, and three or more give major*1000000 + minor*1000 +
            // patch, so parts 21, 3 and 0 give 21003000. Exactly two parts, or a part that fails
            // to parse (NumberFormatException is an IllegalArgumentException), leave the code at
            // -1.
            List parts = zvb.c().d(versionName);
            if(parts.size() == 1) {
                versionCode = Integer.parseInt(versionName);
            } else if(parts.size() >= 3) {
                int major = Integer.parseInt((String) parts.get(0)) * 1000000;
                versionCode = Integer.parseInt((String) parts.get(1)) * 1000 + major + Integer.parseInt((String) parts.get(2));
            }
        } catch (IllegalArgumentException e) {
            if(Log.isLoggable("LibraryVersionContainer", 3)) {
                Log.d("LibraryVersionContainer",
                        String.format("Version code parsing failed for: %s with exception %s.", versionName, e));
            }
        }

        result.value = versionCode;
        return result;
    }

    /**
     * Decrypts from offset: the 12 bytes there go to fqb.a to build the GCMParameterSpec, and the
     * rest, from offset+12 to the end, goes to doFinal with mode 2, which is Cipher.DECRYPT_MODE.
     */
    @Override
    public final byte[] a(int offset, byte[] key, byte[] ciphertext) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        int length = ciphertext.length;
        if(length < offset) {
            Assertions.fail("ciphertext too short");
            return null;
        } else if(key.length != this.value) {
            Assertions.fail("invalid key size");
            return null;
        } else {
            SecretKeySpec keySpec = fqb.b(key);
            // Needs room for the 12 bytes read at offset plus 16 more, the size of a standard GCM
            // tag; for example, offset 5 needs a length of at least 33.
            if(length >= offset + 28) {
                GCMParameterSpec parameterSpec = fqb.a(ciphertext, offset, 12);
                Cipher cipher = (Cipher) fqb.a.get();
                cipher.init(2, keySpec, parameterSpec);
                return cipher.doFinal(ciphertext, offset + 12, length - offset - 12);
            } else {
                Assertions.fail("ciphertext too short");
                return null;
            }
        }
    }

    /**
     * c always returns 0 whatever its arguments, while d and zza return value.
     */
    @Override
    public final int c(Context context, String moduleId, boolean forceStaging) {
        return 0;
    }

    @Override
    public final int d(Context context, String moduleId) {
        return this.value;
    }

    /**
     * Maps six specific values to flags, for example 23 to 15 and 42 to 16; every other value
     * gives 0.
     */
    public final int mapVersionToFlag() {
        int flag;
        switch(this.value) {
            case 2:
                flag = 10;
                break;
            case 5:
                flag = 11;
                break;
            case 22:
                flag = 1073741824;
                break;
            case 23:
                flag = 15;
                break;
            case 29:
                flag = 12;
                break;
            case 42:
                flag = 16;
                break;
            default:
                flag = 0;
        }

        return flag;
    }

    /**
     * Raises value to the next multiple of 10 above version, but only when value is not already
     * greater and version is below 100. For example, value 20 with version 37 becomes 40, and
     * version 40 gives 50. Returns true exactly when value was raised.
     */
    public final boolean upgradeVersion(int version) {
        if(this.value > version) {
            return false;
        } else if(version < 100) {
            this.value = (version / 10 + 1) * 10;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int zza() {
        return this.value;
    }

    public final String getVersionLabel() {
        return DistanceUtils.concat("X", Integer.toString(this.value));
    }

    /**
     * Reads numbers from reader while reader.t is true, between reader.b and reader.j when
     * reader.C returns 1, so a plain list and a wrapped one give the same floats.
     */
    @Override
    public final Object r(oc4 reader, float scale) {
        ArrayList list = new ArrayList<>();
        boolean isArray = reader.C() == 1;
        if(isArray) {
            reader.b();
        }

        while(reader.t()) {
            list.add(Float.valueOf((float) reader.v()));
        }

        // Four values starting with 1.0 are taken as a single color, so [1, r, g, b] becomes [0,
        // r, g, b, 1, r, g, b], two identical stops at 0 and 1, and value is set to 2.
        if(list.size() == 4 && ((Float) list.get(0)).floatValue() == 1.0F) {
            list.set(0, 0.0F);
            list.add(Float.valueOf(1.0F));
            list.add((Float) list.get(1));
            list.add((Float) list.get(2));
            list.add((Float) list.get(3));
            this.value = 2;
        }

        if(isArray) {
            reader.j();
        }

        int colorCount = this.value;
        // A count of -1 is taken from the data, so 12 floats give 3 stops, and the count is
        // written back into value.
        if(colorCount == -1) {
            colorCount = list.size() / 4;
            this.value = colorCount;
        }

        float[] positions = new float[colorCount];
        int[] colors = new int[colorCount];
        int index = 0;
        // red and green keep their values across loop passes so that the blue slot can build the
        // color from the two components read just before it.
        int red = 0;
        int green = 0;
        int colorEnd;
        // Each color stop is four values: position, red, green, blue.
        while(true) {
            colorEnd = this.value * 4;
            if(index >= colorEnd) {
                break;
            }

            int stop = index / 4;
            double component = ((Float) list.get(index)).floatValue();
            int slot = index % 4;
            if(slot != 0) {
                if(slot != 1) {
                    if(slot != 2) {
                        if(slot == 3) {
                            // Components are 0 to 1 fractions scaled by 255 and cut to int, so 0.5
                            // gives 127, and the alpha is fixed at 255.
                            colors[stop] = Color.argb(255, red, green, (int) (component * 255.0));
                        }
                    } else {
                        green = (int) (component * 255.0);
                    }
                } else {
                    red = (int) (component * 255.0);
                }
            } else if(stop > 0) {
                float previous = positions[stop - 1];
                float position = (float) component;
                if(previous >= position) {
                    positions[stop] = position + 0.01F;
                } else {
                    positions[stop] = (float) component;
                }
            } else {
                positions[stop] = (float) component;
            }

            index++;
        }

        qq3 gradient = new qq3(positions, colors);
        // If nothing follows the color stops, the gradient has colors only.
        if(list.size() <= colorEnd) {
            return gradient;
        }

        // The remaining values are opacity stops: position, opacity.
        int opacityCount = (list.size() - colorEnd) / 2;
        // Half of the values left after the color stops, rounded down, since each opacity stop
        // takes two.
        float[] opacityPositions = new float[opacityCount];
        float[] opacities = new float[opacityCount];
        int opacityIndex = 0;
        // colorEnd is a multiple of 4 and so is even, which puts positions at even list indices
        // and opacities at odd ones; opacityIndex moves on after each opacity.
        for(; colorEnd < list.size(); colorEnd++) {
            if(colorEnd % 2 == 0) {
                opacityPositions[opacityIndex] = (Float) list.get(colorEnd);
            } else {
                opacities[opacityIndex] = (Float) list.get(colorEnd);
                opacityIndex++;
            }
        }

        // Merges the sorted color and opacity positions, dropping duplicates.
        float[] merged = gradient.a;
        // With no color positions, the opacity positions are used as they stand.
        if(merged.length == 0) {
            merged = opacityPositions;
        } else if(opacityCount != 0) {
            int total = merged.length + opacityCount;
            float[] combined = new float[total];
            int duplicates = 0;
            int colorIndex = 0;
            int opacityCursor = 0;
            for(int slot = 0; slot < total; slot++) {
                // NaN marks a list that is used up: every comparison with NaN is false, so the
                // other list's value is taken.
                float opacityPosition = Float.NaN;
                float colorPosition;
                if(colorIndex < merged.length) {
                    colorPosition = merged[colorIndex];
                } else {
                    colorPosition = Float.NaN;
                }

                if(opacityCursor < opacityCount) {
                    opacityPosition = opacityPositions[opacityCursor];
                }

                // An equal position is written once, both cursors advance and duplicates grows.
                // For example, colors [0, 0.5, 1] and opacities [0, 1] fill 0, 0.5 and 1, then two
                // NaN slots.
                if(!Float.isNaN(opacityPosition) && !(colorPosition < opacityPosition)) {
                    if(!Float.isNaN(colorPosition) && !(opacityPosition < colorPosition)) {
                        combined[slot] = colorPosition;
                        colorIndex++;
                        opacityCursor++;
                        duplicates++;
                    } else {
                        combined[slot] = opacityPosition;
                        opacityCursor++;
                    }
                } else {
                    combined[slot] = colorPosition;
                    colorIndex++;
                }
            }

            // Each duplicate leaves one NaN slot at the end, so keeping total - duplicates entries
            // drops exactly those, giving [0, 0.5, 1] in the example above.
            if(duplicates == 0) {
                merged = combined;
            } else {
                merged = Arrays.copyOf(combined, total - duplicates);
            }
        }

        int length = merged.length;
        int[] mergedColors = new int[length];
        for(int i = 0; i < length; i++) {
            float position = merged[i];
            // Each merged position is searched in both stop arrays; opacityStop <= 0 covers both a
            // miss, which is negative, and a match at the first opacity stop.
            int colorStop = Arrays.binarySearch(positions, position);
            int opacityStop = Arrays.binarySearch(opacityPositions, position);
            if(colorStop >= 0 && opacityStop <= 0) {
                int color = colors[colorStop];
                int argb;
                withOpacity: {
                    // With fewer than two opacity stops, or a position at or before the first,
                    // opacities[0] applies.
                    if(opacityCount >= 2 && !(position <= opacityPositions[0])) {
                        int next = 1;
                        while(next < opacityCount) {
                            float nextPosition = opacityPositions[next];
                            // Scans to the first opacity stop at or past position, stopping at the
                            // last one. Past the last stop, its opacity is used as is. Otherwise
                            // the fraction between the two neighbours goes to un5.e; for example,
                            // stops 0 (0.2) and 1 (1.0) at position 0.5 pass 0.2, 1.0 and 0.5.
                            if(nextPosition < position && next != opacityCount - 1) {
                                next++;
                                continue;
                            }

                            float opacity;
                            if(nextPosition <= position) {
                                opacity = opacities[next];
                            } else {
                                int previous = next - 1;
                                float previousPosition = opacityPositions[previous];
                                opacity = un5.e(opacities[previous], opacities[next],
                                        (position - previousPosition) / (nextPosition - previousPosition));
                            }

                            // The opacity times 255, cut to int, replaces the color's alpha, so
                            // 0.5 gives 127.
                            argb = Color.argb((int) (opacity * 255.0F), Color.red(color), Color.green(color), Color.blue(color));
                            break withOpacity;
                        }

                        lr2.l("Unreachable code.");
                        return null;
                    }

                    argb = Color.argb((int) (opacities[0] * 255.0F), Color.red(color), Color.green(color), Color.blue(color));
                }

                mergedColors[i] = argb;
            } else {
                // binarySearch returns -(insertion point) - 1 on a miss, and these two steps turn
                // that back into the insertion point; for example, -2 becomes 1, the first opacity
                // stop after position.
                if(opacityStop < 0) {
                    opacityStop++;
                    opacityStop = -opacityStop;
                }

                float opacity = opacities[opacityStop];
                int argb;
                withColor: {
                    // With one color stop, or a position equal to the first color stop, colors[0]
                    // is used unchanged, including its alpha of 255.
                    if(colorCount >= 2 && position != positions[0]) {
                        int next = 1;
                        while(next < colorCount) {
                            float nextPosition = positions[next];
                            // Same scan over the color stops. At or past the last stop, that color
                            // takes the opacity; otherwise hd1.A gets the two neighbouring colors
                            // and the fraction, so stops at 0.2 and 0.6 with position 0.3 give
                            // 0.25.
                            if(nextPosition < position && next != colorCount - 1) {
                                next++;
                                continue;
                            }

                            if(next == colorCount - 1 && position >= nextPosition) {
                                argb = Color.argb((int) (opacity * 255.0F), Color.red(colors[next]), Color.green(colors[next]),
                                        Color.blue(colors[next]));
                                break withColor;
                            }

                            int previous = next - 1;
                            float previousPosition = positions[previous];
                            int nextColor = colors[next];
                            int blended = hd1.A(colors[previous], nextColor,
                                    (position - previousPosition) / (nextPosition - previousPosition));
                            argb = Color.argb((int) (opacity * 255.0F), Color.red(blended), Color.green(blended), Color.blue(blended));
                            break withColor;
                        }

                        lr2.l("Unreachable code.");
                        return null;
                    }

                    argb = colors[0];
                }

                mergedColors[i] = argb;
            }
        }

        // Each merged position is paired with the color computed for it, so both arrays have the
        // same length.
        return new qq3(merged, mergedColors);
    }
}
