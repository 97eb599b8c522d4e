/*
 * Html tag handler that, on the opening of the ContentHandlerReplacementTag marker, swaps the
 * reader's content handler for a ReplacementContentHandler built from the previous handler and the
 * output Editable. It ignores closing tags, other tags and null arguments.
 */
package unnamed;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.ContentHandler;
import org.xml.sax.XMLReader;

public final class ContentHandlerTagHandler implements Html.TagHandler {

    @Override
    public final void handleTag(boolean opening, String tag, Editable editable, XMLReader xmlReader) {
        if (xmlReader == null || editable == null || !opening || !Objects2.areEqual(tag, "ContentHandlerReplacementTag")) {
            return;
        }
        ContentHandler contentHandler = xmlReader.getContentHandler();
        xmlReader.setContentHandler(new ReplacementContentHandler(contentHandler, editable));
    }
}
