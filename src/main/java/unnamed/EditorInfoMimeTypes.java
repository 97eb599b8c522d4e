package unnamed;

import android.view.inputmethod.EditorInfo;

/**
 * Sets the content MIME types on an {@link EditorInfo}.
 */
public abstract class EditorInfoMimeTypes {
    
    /**
     * Replaces any MIME types already set. The array reference is stored as given, without
     * copying.
     */
    public static void setContentMimeTypes(final EditorInfo editorInfo,
                                           final String[] contentMimeTypes) {
        editorInfo.contentMimeTypes = contentMimeTypes;
    }
    
}
