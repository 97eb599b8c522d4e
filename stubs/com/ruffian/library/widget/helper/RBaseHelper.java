// Stand-in for RWidgetHelper's RBaseHelper (com.ruffian.library.widget.helper): gives its view a rounded, optionally
// bordered background with a normal and a selected colour, from XML (app:background_normal, app:background_selected,
// app:corner_radius, app:border_width_normal, app:border_color_normal) or the setters. A view with none of these
// keeps its own background.
package com.ruffian.library.widget.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.ruffian.library.widget.R;

public class RBaseHelper {
    protected final View view;
    private int backgroundNormal, backgroundSelected, borderWidth, borderColor;
    private boolean hasSelected;
    private float cornerRadius;

    public RBaseHelper(Context context, AttributeSet attrs, View view) {
        this.view = view;
        // Only the normal and selected states are read; the library's pressed, unable and checked
        // colours, gradients, ripple, shadow and per-state borders are ignored here.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RBaseView);
        boolean styled = a.hasValue(R.styleable.RBaseView_background_normal)
                || a.hasValue(R.styleable.RBaseView_background_selected)
                || a.hasValue(R.styleable.RBaseView_border_width_normal);
        backgroundNormal = a.getColor(R.styleable.RBaseView_background_normal, 0);
        hasSelected = a.hasValue(R.styleable.RBaseView_background_selected);
        backgroundSelected = a.getColor(R.styleable.RBaseView_background_selected, 0);
        cornerRadius = a.getDimension(R.styleable.RBaseView_corner_radius, 0);
        borderWidth = a.getDimensionPixelSize(R.styleable.RBaseView_border_width_normal, 0);
        borderColor = a.getColor(R.styleable.RBaseView_border_color_normal, 0);
        a.recycle();
        if (styled) applyBackground();
    }

    public RBaseHelper setBackgroundColorNormal(int color) {
        backgroundNormal = color;
        applyBackground();
        return this;
    }

    public RBaseHelper setFillColor(int color) {
        return setBackgroundColorNormal(color);
    }

    public RBaseHelper setBackgroundColorSelected(int color) {
        backgroundSelected = color;
        hasSelected = true;
        applyBackground();
        return this;
    }

    public RBaseHelper setCornerRadius(float radius) {
        cornerRadius = radius;
        applyBackground();
        return this;
    }

    private void applyBackground() {
        StateListDrawable states = new StateListDrawable();
        if (hasSelected) states.addState(new int[]{android.R.attr.state_selected}, shape(backgroundSelected));
        states.addState(new int[0], shape(backgroundNormal));
        view.setBackground(states);
    }

    private GradientDrawable shape(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setCornerRadius(cornerRadius);
        if (borderWidth > 0) shape.setStroke(borderWidth, borderColor);
        return shape;
    }
}
