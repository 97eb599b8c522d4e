/*
 * Builds a reusable share row by inflating a layout into this LinearLayout and filling its icon
 * and text children from the shareIcon and shareText XML attributes. Attributes are read first,
 * then the layout is inflated and its two children are looked up, and the stored values are
 * applied to them. Without attributes, both values stay null, so the image and text start empty.
 */
package com.belnovik.libcore.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.belnovik.libcore.R;

public class ShareViewNewer extends LinearLayout {

    private AppCompatImageView acivShareIcon;
    private AppCompatTextView actvShareText;
    private String shareText;
    private Drawable shareIcon;

    public ShareViewNewer(@NonNull Context context) {
        super(context);
        init(null);
    }

    public ShareViewNewer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void inflateLayout() {
        View.inflate(getContext(), R.layout.view_share_view, this);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            //当View里面有自定义属性的情况下,使用TypeArray取出自定义的属性赋初始值
            TypedArray attributes = getContext().obtainStyledAttributes(attrs,
                    R.styleable.ShareView);
            shareText = attributes.getString(R.styleable.ShareView_shareText);
            shareIcon = attributes.getDrawable(R.styleable.ShareView_shareIcon);
            // The TypedArray is recycled only after both values have been copied out, because
            // reading from it after recycle is not allowed.
            attributes.recycle();
        }
        inflateLayout();
        acivShareIcon = findViewById(R.id.aciv_share_icon);
        actvShareText = findViewById(R.id.actv_share_text);

        acivShareIcon.setImageDrawable(shareIcon);
        actvShareText.setText(shareText);
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
        // The child views exist once a constructor has run init, so this can be called any time
        // after construction.
        actvShareText.setText(shareText);
    }

}
