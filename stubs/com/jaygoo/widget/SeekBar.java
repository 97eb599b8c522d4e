// Stand-in for RangeSeekBar's SeekBar (com.jaygoo.widget.SeekBar): one thumb of a RangeSeekBar.
package com.jaygoo.widget;

public class SeekBar {
    float progress;

    /** The thumb's value (the library's getProgress, under the minified name the code uses). */
    public float v() {
        return progress;
    }
}
