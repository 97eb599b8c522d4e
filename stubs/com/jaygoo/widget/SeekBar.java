// Stand-in for RangeSeekBar's SeekBar (com.jaygoo.widget.SeekBar): one thumb of a RangeSeekBar.
package com.jaygoo.widget;

public class SeekBar {
    float progress;

    /** The thumb's value. */
    public float getProgress() {
        return progress;
    }
}
