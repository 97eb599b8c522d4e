/*
 * Holds the fade, slide, size-change and scale parts of a transition, a hold flag and an effects
 * map, with value equality over all six. The masked constructor fills omitted parts with defaults,
 * and hashCode and toString follow the same field order, with toString also printing a veil entry
 * that has no field.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TransitionData {

    public final boolean hold;

    public final u43 fade;
    public final ap8 slide;
    public final fj1 changeSize;
    public final q48 scale;
    public final Map effectsMap;

    // Set bits of mask select defaults; hold is true unless bit 0x20 is set.
    public TransitionData(u43 fade, ap8 slide, fj1 changeSize, q48 scale, LinkedHashMap effectsMap, int mask) {
        // Bits 1, 2, 4 and 8 null out fade, slide, changeSize and scale, and bit 0x40 swaps
        // effectsMap for lw2.a; e.g. mask 0x23 gives null fade and slide with hold false.
        this((mask & 1) != 0 ? null : fade, (mask & 2) != 0 ? null : slide, (mask & 4) != 0 ? null : changeSize, (mask & 8) != 0 ? null : scale, (mask & 0x20) == 0, (mask & 0x40) != 0 ? lw2.a : effectsMap);
    }

    /**
     * Stores the values as given; effectsMap must be non-null since hashCode dereferences it,
     * while the four parts may be null.
     */
    public TransitionData(u43 fade, ap8 slide, fj1 changeSize, q48 scale, boolean hold, Map effectsMap) {

        this.fade = fade;
        this.slide = slide;
        this.changeSize = changeSize;
        this.scale = scale;
        this.hold = hold;
        this.effectsMap = effectsMap;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TransitionData)) {
            return false;
        } else {
            TransitionData that = (TransitionData) other;
            // The object parts are compared with ci1.q in declaration order, stopping at the first
            // mismatch.
            if (!ci1.q(this.fade, that.fade)) {
                return false;
            } else if (!ci1.q(this.slide, that.slide)) {
                return false;
            } else if (!ci1.q(this.changeSize, that.changeSize)) {
                return false;
            } else if (!ci1.q(this.scale, that.scale)) {
                return false;
            } else if (this.hold != that.hold) {
                return false;
            } else {
                return ci1.q(this.effectsMap, that.effectsMap);
            }
        }
    }

    @Override
    public final int hashCode() {
        u43 fade = this.fade;
        int scaleHash = 0;
        int result;
        // Null parts hash as 0, so parts that are both null still hash alike.
        if (fade == null) {
            result = 0;
        } else {
            result = fade.hashCode();
        }

        result *= 31;
        ap8 slide = this.slide;
        int slideHash;
        if (slide == null) {
            slideHash = 0;
        } else {
            slideHash = slide.hashCode();
        }

        result = (result + slideHash) * 31;
        fj1 changeSize = this.changeSize;
        int changeSizeHash;
        if (changeSize == null) {
            changeSizeHash = 0;
        } else {
            changeSizeHash = changeSize.hashCode();
        }

        result = (result + changeSizeHash) * 31;
        q48 scale = this.scale;
        if (scale != null) {
            scaleHash = scale.hashCode();
        }

        // Multiplying by 961, which is 31 squared, moves the partial sum two places before hold is
        // folded in through ComposerErrors.h and the effects map hash is added.
        result = (result + scaleHash) * 961;
        return this.effectsMap.hashCode() + ComposerErrors.h(result, 31, this.hold);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("TransitionData(fade=");
        builder.append(this.fade);
        builder.append(", slide=");
        builder.append(this.slide);
        builder.append(", changeSize=");
        builder.append(this.changeSize);
        builder.append(", scale=");
        builder.append(this.scale);
        builder.append(", veil=");
        // veil has no field and always prints null.
        builder.append((Object) null);
        builder.append(", hold=");
        builder.append(this.hold);
        builder.append(", effectsMap=");
        builder.append(this.effectsMap);
        builder.append(')');
        return builder.toString();
    }
}
