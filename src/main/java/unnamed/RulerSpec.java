/*
 * Holds four rulers, one per side, for either a named spec with uncombined rulers or a spec merged
 * from several child specs. The array constructor collects each side's ruler from every child and
 * wraps them: left and top in a LinearCombiner, right and bottom in a ParallelCombiner, each with
 * its own byte argument. The content field keeps the name or the child array, and toString reads
 * it by kind.
 */
package unnamed;

import java.io.Serializable;

public final class RulerSpec {
    // 0: combined from other specs, 1: a named spec.
    public final byte kind;
    public final Ruler bottomRuler;
    public final Serializable content;
    public final Ruler leftRuler;
    public final Ruler rightRuler;
    public final Ruler topRuler;

    public RulerSpec(RulerSpec[] rulerSpecArr) {
        this.kind = 0;
        // content is set first because each loop below reads the children back through it; an
        // empty array gives combiners over empty ruler arrays.
        this.content = rulerSpecArr;
        int length = rulerSpecArr.length;
        Ruler[] rulerArr = new Ruler[length];
        for (int i = 0; i < length; i++) {
            rulerArr[i] = ((RulerSpec[]) this.content)[i].leftRuler();
        }
        this.leftRuler = new Ruler(new LinearCombiner(rulerArr, (byte) 1), (byte) 1);
        int length2 = ((RulerSpec[]) this.content).length;
        Ruler[] rulerArr3 = new Ruler[length2];
        for (int i2 = 0; i2 < length2; i2++) {
            rulerArr3[i2] = ((RulerSpec[]) this.content)[i2].rightRuler();
        }
        this.rightRuler = new Ruler(new ParallelCombiner(rulerArr3, (byte) 1), (byte) 0);
        int length3 = ((RulerSpec[]) this.content).length;
        Ruler[] rulerArr5 = new Ruler[length3];
        for (int i3 = 0; i3 < length3; i3++) {
            rulerArr5[i3] = ((RulerSpec[]) this.content)[i3].topRuler();
        }
        this.topRuler = new Ruler(new LinearCombiner(rulerArr5, (byte) 0), (byte) 1);
        int length4 = ((RulerSpec[]) this.content).length;
        Ruler[] rulerArr7 = new Ruler[length4];
        for (int i4 = 0; i4 < length4; i4++) {
            rulerArr7[i4] = ((RulerSpec[]) this.content)[i4].bottomRuler();
        }
        this.bottomRuler = new Ruler(new ParallelCombiner(rulerArr7, (byte) 0), (byte) 0);
    }

    /**
     * Returns the stored ruler for either kind; the other three accessors work the same way.
     */
    public final Ruler bottomRuler() {
        byte b = this.kind;
        Ruler ruler = this.bottomRuler;
        return ruler;
    }

    public final Ruler leftRuler() {
        byte b = this.kind;
        Ruler ruler = this.leftRuler;
        return ruler;
    }

    public final Ruler topRuler() {
        byte b = this.kind;
        Ruler ruler = this.topRuler;
        return ruler;
    }

    public final Ruler rightRuler() {
        byte b = this.kind;
        Ruler ruler = this.rightRuler;
        return ruler;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                // Kind 0 prints the children through joinToString inside innermostOf(...); kind 1
                // prints the name inside RectRulers(...).
                return ArrayFormatting.joinToString((RulerSpec[]) this.content, "innermostOf(", ")", null, 57);
            default:
                return Texts.concat("RectRulers(", (String) this.content, ")");
        }
    }

    public RulerSpec(String name) {
        this.kind = 1;
        this.content = name;
        // A named spec's rulers have no combiner but keep the same second argument per side as the
        // merged form: 1 for left and top, 0 for right and bottom.
        this.leftRuler = new Ruler(null, (byte) 1);
        this.rightRuler = new Ruler(null, (byte) 0);
        this.topRuler = new Ruler(null, (byte) 1);
        this.bottomRuler = new Ruler(null, (byte) 0);
    }
}
