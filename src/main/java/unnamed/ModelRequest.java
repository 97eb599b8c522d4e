/*
 * Immutable request value made of streams, headers, attributes, parts, an optional template and a
 * body. The main constructor requires non-null headers, attributes and parts. The secondary
 * constructor uses bit flags to swap in defaults: 2 for empty headers, 4 for empty attributes, 8
 * for empty parts and 0x10 for a null template, and it always leaves body null. For example, flags
 * 6 keep parts and template but empty both maps.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ModelRequest {

    public final List streams;
    public final Map headers;
    public final Map attributes;
    public final List parts;
    public final ModelTemplate template;
    public final ModelRequestBody body;

    public ModelRequest(List streams, Map headers, Map attributes, List parts, ModelTemplate template, ModelRequestBody body) {
        // These getClass calls act as null checks, so a null map or list fails at construction.
        headers.getClass();
        attributes.getClass();
        parts.getClass();
        this.streams = streams;
        this.headers = headers;
        this.attributes = attributes;
        this.parts = parts;
        this.template = template;
        this.body = body;
    }

    public ModelRequest(List streams, LinkedHashMap headers, LinkedHashMap attributes, ArrayList parts, ModelTemplate template, int flags) {
        this(streams, (flags & 2) != 0 ? EmptyMap.INSTANCE : headers, (flags & 4) != 0 ? EmptyMap.INSTANCE : attributes, (flags & 8) != 0 ? CollectionsUtil.EMPTY_LIST : parts, (flags & 0x10) != 0 ? null : template,null);
    }

    @Override
    public String toString() {
        // The template name is shown only when a template is present, and the suffix is Object's
        // identity hash code in hex.
        ModelTemplate tmpl = this.template;
        String s = "";
        if(tmpl != null){
            int tmplId = tmpl.id;
            s = ", template=" + ModelTemplate.nameOf(tmplId);
        }

        String s2 = "Request(streams=" +this.streams +s +")@";
        return s2 + Integer.toHexString(super.hashCode());
    }
}
