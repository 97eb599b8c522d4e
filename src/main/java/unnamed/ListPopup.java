/*
 * Contract for a popup showing a ListAdapter, covering visibility and dismissal, background,
 * position offsets, size, selection and an optional hint.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

public interface ListPopup {
    int getAnchorWidth();
    
    boolean isShowing();
    
    void dismiss();
    
    void setAdapter(ListAdapter adapter);
    
    void setBackgroundDrawable(Drawable background);
    
    void setHorizontalOffset(int offset);
    
    void setVerticalOffset(int offset);
    
    void setWidthAndHeight(int width, int height);
    
    Drawable getBackground();
    
    void setSelection(int position);
    
    int getSelectedPosition();
    
    CharSequence getHint();
    
    void setHint(CharSequence hint);
}
