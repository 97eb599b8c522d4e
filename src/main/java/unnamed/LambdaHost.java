/*
 * Packs many small three-argument callbacks into one class, picking the behaviour from a stored
 * byte kind. Kind 0 closes an HTTP response, kind 1 returns null, kind 2 draws a layer at half the
 * measured width, and every other kind wraps a modifier chain with image-load defaults inside one
 * composer group, reusing a padding value the composer remembers. The three shared constants cover
 * kinds 0 to 2; any other kind is reached only by constructing a new instance with that byte.
 */
package unnamed;

import okhttp3.Response;

/**
 * Holds no state besides kind, so instances with the same byte behave the same and can be shared
 * freely.
 */
public final class LambdaHost implements AuthCallback {

    /**
     * Shared instances for kinds 0, 1 and 2; kinds 3 and above have no shared constant.
     */
    public static final LambdaHost ZERO_KIND = new LambdaHost((byte) 0);
    public static final LambdaHost ONE_KIND = new LambdaHost((byte) 1);
    public static final LambdaHost TWO_KIND = new LambdaHost((byte) 2);


    /**
     * Selects the branch in invoke; any value without its own case, including negatives, takes the
     * default branch.
     */
    public final byte kind;

    public LambdaHost(final byte kind) {
        this.kind = kind;
    }

    /**
     * Casts its arguments to the types the chosen kind expects, so arguments of the wrong type for
     * that kind throw ClassCastException; each branch returns i0a.a, null or the rebuilt modifier.
     */
    @Override
    public final Object invoke(final Object first, final Object second, final Object third) {
        // Both values are read once before the switch; empty is what the composer's stored value
        // is compared against to decide whether padding must be created.
        i0a unit = i0a.a;
        var empty = ComposeEmpty.EMPTY;
        switch (this.kind) {
            // Closing the response is the only effect of this branch.
            case 0: {
                Throwable t = (Throwable) first;
                Response response = (Response) second;
                k02 context = (k02) third;
                try {
                    // Runtime failures while closing propagate to the caller unchanged.
                    DistanceUtils.closeResponse(response);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    // Checked exceptions from closing are ignored.
                }
                // Returns i0a.a whether or not a checked exception was swallowed during closing.
                return unit;
            }
            // Returns null without any cast, so arguments of any type are accepted.
            case 1:
                return null;
            // Draws one layer from a layout, a size value and a long read from the third argument.
            case 2: {
                Layout2 drawToken = (Layout2) first;
                // Reading value1 and value2 throws NullPointerException if either argument is
                // null.
                long x = ((SizeValue) second).value1;
                long temp = ((Color2) third).value2;
                Orientation orientation = Orientation.DEFAULT;
                // The horizontal offset is half the measured horizontal width, so a width of 200.0
                // gives 100.0; the trailing null and 120 are passed through as given.
                Layout2.drawLayer$ui_release(drawToken, temp, drawToken.measureWidth(Orientation.HORIZONTAL) / 2.0F, x, null, 120);
                return unit;
            }
            // Builds a padded modifier with image-load defaults inside one composer group; every
            // later case repeats this body and changes only the ContentLambda byte and, for kinds
            // 14 and 15, the boolean.
            case 3: {
                ModifierChain modifier = (ModifierChain) first;
                jn3 composer = (jn3) second;
                ((Number) third).intValue();
                // The Number cast and intValue above fail on a non-number or null third argument;
                // getClass here throws on a null modifier.
                modifier.getClass();
                // Opens a group with a fixed key; every path below closes it with endGroup before
                // returning, so starts and ends stay balanced.
                composer.startGroup(-1223574376);
                // Read after startGroup, so the stored value is looked up inside this group.
                Object remembered = composer.currentValue();
                // When the slot holds the empty marker, rememberPadding creates the padding;
                // otherwise the stored object is reused, and a non-Padding object there throws
                // ClassCastException.
                Padding padding = (Padding) (remembered == empty ? DistanceUtils.rememberPadding(composer) : remembered);

                // Kind 3 passes ContentLambda byte 2; the two nulls, true and 24 go through
                // unchanged.
                modifier = InternalUtils.chainImageLoadDefaults(modifier, padding, null, true, null, new ContentLambda((byte) 2), 24);
                composer.endGroup(false);
                // Returns the rebuilt chain and not i0a.a, so callers of these kinds get a
                // modifier back.
                return modifier;
            }
            // Later cases keep the ContentLambda byte one below the kind: kind 4 passes 3, kind 10
            // passes 9.
            case 4: {
                ModifierChain modifier = (ModifierChain) first;
                jn3 composer = (jn3) second;
                ((Number) third).intValue();
                modifier.getClass();
                composer.startGroup(-1223574376);
                Object remembered = composer.currentValue();
                Padding padding = (Padding) (remembered == empty ? DistanceUtils.rememberPadding(composer) : remembered);

                modifier = InternalUtils.chainImageLoadDefaults(modifier, padding, null, true, null, new ContentLambda((byte) 3), 24);
                composer.endGroup(false);
                return modifier;
            }
            // Kind 5 gives ContentLambda 4 with the flag true, like every kind from 3 to 13.
            case 5: {
                ModifierChain modifier = (ModifierChain) first;
                jn3 composer = (jn3) second;
                ((Number) third).intValue();
                modifier.getClass();
                composer.startGroup(-1223574376);
                Object remembered = composer.currentValue();
                Padding padding = (Padding) (remembered == empty ? DistanceUtils.rememberPadding(composer) : remembered);

                modifier = InternalUtils.chainImageLoadDefaults(modifier, padding, null, true, null, new ContentLambda((byte) 4), 24);
                composer.endGroup(false);
                return modifier;
            }
            case 6: {
                ModifierChain modifier = (ModifierChain) first;
                jn3 composer = (jn3) second;
                ((Number) third).intValue();
                modifier.getClass();
                composer.startGroup(-1223574376);
                Object remembered = composer.currentValue();
                Padding padding = (Padding) (remembered == empty ? DistanceUtils.rememberPadding(composer) : remembered);

                modifier = InternalUtils.chainImageLoadDefaults(modifier, padding, null, true, null, new ContentLambda((byte) 5), 24);
                composer.endGroup(false);
                return modifier;
            }
            // Kinds 7 to 9 follow the same rule, giving bytes 6 to 8.
            case 7: {
                ModifierChain modifier = (ModifierChain) first;
                jn3 composer = (jn3) second;
                ((Number) third).intValue();
                modifier.getClass();
                composer.startGroup(-1223574376);
                Object remembered = composer.currentValue();
                Padding padding = (Padding) (remembered == empty ? DistanceUtils.rememberPadding(composer) : remembered);

                modifier = InternalUtils.chainImageLoadDefaults(modifier, padding, null, true, null, new ContentLambda((byte) 6), 24);
                composer.endGroup(false);
                return modifier;
            }
            case 8: {
                ModifierChain modifier = (ModifierChain) first;
                jn3 composer = (jn3) second;
                ((Number) third).intValue();
                modifier.getClass();
                composer.startGroup(-1223574376);
                Object remembered = composer.currentValue();
                Padding padding = (Padding) (remembered == empty ? DistanceUtils.rememberPadding(composer) : remembered);

                modifier = InternalUtils.chainImageLoadDefaults(modifier, padding, null, true, null, new ContentLambda((byte) 7), 24);
                composer.endGroup(false);
                return modifier;
            }
            case 9: {
                ModifierChain modifier = (ModifierChain) first;
                jn3 composer = (jn3) second;
                ((Number) third).intValue();
                modifier.getClass();
                composer.startGroup(-1223574376);
                Object remembered = composer.currentValue();
                Padding padding = (Padding) (remembered == empty ? DistanceUtils.rememberPadding(composer) : remembered);

                modifier = InternalUtils.chainImageLoadDefaults(modifier, padding, null, true, null, new ContentLambda((byte) 8), 24);
                composer.endGroup(false);
                return modifier;
            }
            // Kinds 10 to 13 differ from kind 3 only in the byte, 9 to 12.
            case 10: {
                ModifierChain modifier = (ModifierChain) first;
                jn3 composer = (jn3) second;
                ((Number) third).intValue();
                modifier.getClass();
                composer.startGroup(-1223574376);
                Object remembered = composer.currentValue();
                Padding padding = (Padding) (remembered == empty ? DistanceUtils.rememberPadding(composer) : remembered);

                modifier = InternalUtils.chainImageLoadDefaults(modifier, padding, null, true, null, new ContentLambda((byte) 9), 24);
                composer.endGroup(false);
                return modifier;
            }
            case 11: {
                ModifierChain modifier = (ModifierChain) first;
                jn3 composer = (jn3) second;
                ((Number) third).intValue();
                modifier.getClass();
                composer.startGroup(-1223574376);
                Object remembered = composer.currentValue();
                Padding padding = (Padding) (remembered == empty ? DistanceUtils.rememberPadding(composer) : remembered);

                modifier = InternalUtils.chainImageLoadDefaults(modifier, padding, null, true, null, new ContentLambda((byte) 10), 24);
                composer.endGroup(false);
                return modifier;
            }
            case 12: {
                ModifierChain modifier = (ModifierChain) first;
                jn3 composer = (jn3) second;
                ((Number) third).intValue();
                modifier.getClass();
                composer.startGroup(-1223574376);
                Object remembered = composer.currentValue();
                Padding padding = (Padding) (remembered == empty ? DistanceUtils.rememberPadding(composer) : remembered);

                modifier = InternalUtils.chainImageLoadDefaults(modifier, padding, null, true, null, new ContentLambda((byte) 11), 24);
                composer.endGroup(false);
                return modifier;
            }
            case 13: {
                ModifierChain modifier = (ModifierChain) first;
                jn3 composer = (jn3) second;
                ((Number) third).intValue();
                modifier.getClass();
                composer.startGroup(-1223574376);
                Object remembered = composer.currentValue();
                Padding padding = (Padding) (remembered == empty ? DistanceUtils.rememberPadding(composer) : remembered);

                modifier = InternalUtils.chainImageLoadDefaults(modifier, padding, null, true, null, new ContentLambda((byte) 12), 24);
                composer.endGroup(false);
                return modifier;
            }
            // Kinds 14 and 15 are the only ones that pass false as the fourth argument of
            // chainImageLoadDefaults.
            case 14: {
                ModifierChain modifier = (ModifierChain) first;
                jn3 composer = (jn3) second;
                ((Number) third).intValue();
                modifier.getClass();
                composer.startGroup(-1223574376);
                Object remembered = composer.currentValue();
                Padding padding = (Padding) (remembered == empty ? DistanceUtils.rememberPadding(composer) : remembered);

                // false here, unlike the kinds around it, paired with ContentLambda 13.
                modifier = InternalUtils.chainImageLoadDefaults(modifier, padding, null, false, null, new ContentLambda((byte) 13), 24);
                composer.endGroup(false);
                return modifier;
            }
            case 15: {
                ModifierChain modifier = (ModifierChain) first;
                jn3 composer = (jn3) second;
                ((Number) third).intValue();
                modifier.getClass();
                composer.startGroup(-1223574376);
                Object remembered = composer.currentValue();
                Padding padding = (Padding) (remembered == empty ? DistanceUtils.rememberPadding(composer) : remembered);

                modifier = InternalUtils.chainImageLoadDefaults(modifier, padding, null, false, null, new ContentLambda((byte) 14), 24);
                composer.endGroup(false);
                return modifier;
            }
            // Kinds 16 to 18 go back to passing true, with ContentLambda 15 to 17.
            case 16: {
                ModifierChain modifier = (ModifierChain) first;
                jn3 composer = (jn3) second;
                ((Number) third).intValue();
                modifier.getClass();
                composer.startGroup(-1223574376);
                Object remembered = composer.currentValue();
                Padding padding = (Padding) (remembered == empty ? DistanceUtils.rememberPadding(composer) : remembered);

                modifier = InternalUtils.chainImageLoadDefaults(modifier, padding, null, true, null, new ContentLambda((byte) 15), 24);
                composer.endGroup(false);
                return modifier;
            }
            case 17: {
                ModifierChain modifier = (ModifierChain) first;
                jn3 composer = (jn3) second;
                ((Number) third).intValue();
                modifier.getClass();
                composer.startGroup(-1223574376);
                Object remembered = composer.currentValue();
                Padding padding = (Padding) (remembered == empty ? DistanceUtils.rememberPadding(composer) : remembered);

                modifier = InternalUtils.chainImageLoadDefaults(modifier, padding, null, true, null, new ContentLambda((byte) 16), 24);
                composer.endGroup(false);
                return modifier;
            }
            case 18: {
                ModifierChain modifier = (ModifierChain) first;
                jn3 composer = (jn3) second;
                ((Number) third).intValue();
                modifier.getClass();
                composer.startGroup(-1223574376);
                Object remembered = composer.currentValue();
                Padding padding = (Padding) (remembered == empty ? DistanceUtils.rememberPadding(composer) : remembered);

                modifier = InternalUtils.chainImageLoadDefaults(modifier, padding, null, true, null, new ContentLambda((byte) 17), 24);
                composer.endGroup(false);
                return modifier;
            }
            // Any kind without its own case, such as 19 or a negative byte, lands here and passes
            // ContentLambda 18 with true.
            default: {
                ModifierChain modifier = (ModifierChain) first;
                jn3 composer = (jn3) second;
                ((Number) third).intValue();
                modifier.getClass();
                composer.startGroup(-1223574376);
                Object remembered = composer.currentValue();
                Padding padding = (Padding) (remembered == empty ? DistanceUtils.rememberPadding(composer) : remembered);

                modifier = InternalUtils.chainImageLoadDefaults(modifier, padding, null, true, null, new ContentLambda((byte) 18), 24);
                // Closed on this path as well, so the default branch leaves no group open.
                composer.endGroup(false);
                return modifier;
            }
        }
    }
}
