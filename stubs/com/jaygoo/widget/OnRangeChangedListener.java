// Stand-in for RangeSeekBar's OnRangeChangedListener (com.jaygoo.widget), with the minified method names the app's
// code implements: a = onRangeChanged, b = onStartTrackingTouch, c = onStopTrackingTouch.
package com.jaygoo.widget;

public interface OnRangeChangedListener {
    void a(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void b(RangeSeekBar view, boolean isLeft);

    void c(RangeSeekBar view, boolean isLeft);
}
