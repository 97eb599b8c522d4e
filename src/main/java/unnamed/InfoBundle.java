/*
 * A value object that groups request options, a tag map, a listener set and an optional
 * capture-mode template, with field-by-field equality, hashing and a text form. The masked
 * constructor fills in defaults for the flagged arguments and then delegates to the primary one.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class InfoBundle {
    public final RequestBuilder options;
    public final Map tags;
    public final Set listeners;
    public CaptureMode template;

    /**
     * Bit 1 substitutes new RequestBuilder((byte) 11), bit 2 a new LinkedHashMap and bit 8 a null
     * template. Listeners always start as a new empty LinkedHashSet. For example, mask 3 ignores
     * both the builder and the map arguments.
     */
    public InfoBundle(RequestBuilder requestBuilder, LinkedHashMap linkedHashMap, CaptureMode captureMode, int i) {
        this((i & 1) != 0 ? new RequestBuilder((byte) 11) : requestBuilder, (i & 2) != 0 ? new LinkedHashMap() : linkedHashMap, new LinkedHashSet(), (i & 8) != 0 ? null : captureMode);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InfoBundle)) {
            return false;
        }
        InfoBundle infoBundle = (InfoBundle) obj;
        if (!ci1.q(this.options, infoBundle.options) || !ci1.q(this.tags, infoBundle.tags) || !ci1.q(this.listeners, infoBundle.listeners) || !ci1.q(this.template, infoBundle.template)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines options, tags and listeners with multiplier 31. The template adds the hash of
        // its mode, or 0 when the template is null.
        int hash = (this.listeners.hashCode() + ((this.tags.hashCode() + (this.options.hashCode() * 31)) * 31)) * 31;
        CaptureMode captureMode = this.template;
        return hash + (captureMode == null ? 0 : Integer.hashCode(captureMode.mode));
    }

    @Override
    public final String toString() {
        return "InfoBundle(options=" + this.options + ", tags=" + this.tags + ", listeners=" + this.listeners + ", template=" + this.template + ")";
    }

    public InfoBundle(RequestBuilder requestBuilder, Map map, Set set, CaptureMode captureMode) {
        // A null builder or map fails here with NullPointerException, before any field is
        // assigned.
        requestBuilder.getClass();
        map.getClass();
        this.options = requestBuilder;
        this.tags = map;
        this.listeners = set;
        this.template = captureMode;
    }
}
