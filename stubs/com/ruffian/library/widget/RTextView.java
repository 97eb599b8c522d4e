// Stand-in for RWidgetHelper's RTextView (com.ruffian.library.widget.RTextView): a TextView styled by its
// RTextViewHelper (see there for the XML attributes).
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

import com.ruffian.library.widget.helper.RTextViewHelper;

public class RTextView extends AppCompatTextView {
    private final RTextViewHelper helper;

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new RTextViewHelper(context, attrs, this);
    }

    public RTextViewHelper getHelper() {
        return helper;
    }
}
