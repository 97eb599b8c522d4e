// Stand-in for RWidgetHelper's RTextViewHelper (com.ruffian.library.widget.helper): RBaseHelper plus the text
// colour, normal and selected (app:text_color_normal, app:text_color_selected).
package com.ruffian.library.widget.helper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ruffian.library.widget.R;

public class RTextViewHelper extends RBaseHelper {
    private int textColorNormal, textColorSelected;
    private boolean hasSelected;

    public RTextViewHelper(Context context, AttributeSet attrs, TextView view) {
        super(context, attrs, view);
        // Attributes such as text_color_pressed and text_color_unable, which the library's
        // RTextViewHelper turns into state colours, are ignored here.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RBaseView);
        boolean styled = a.hasValue(R.styleable.RBaseView_text_color_normal);
        textColorNormal = a.getColor(R.styleable.RBaseView_text_color_normal, view.getCurrentTextColor());
        hasSelected = a.hasValue(R.styleable.RBaseView_text_color_selected);
        textColorSelected = a.getColor(R.styleable.RBaseView_text_color_selected, textColorNormal);
        a.recycle();
        if (styled || hasSelected) applyTextColor();
    }

    public RTextViewHelper setTextColorNormal(int color) {
        textColorNormal = color;
        applyTextColor();
        return this;
    }

    private void applyTextColor() {
        ((TextView) view).setTextColor(hasSelected
                ? new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{textColorSelected, textColorNormal})
                : ColorStateList.valueOf(textColorNormal));
    }
}
