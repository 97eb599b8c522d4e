/*
 * Immutable wrapper that exposes a Handle; the constructor stores only the handle.
 */
package unnamed;

public final class Holder {
    public final Handle handle;

    public Holder(Handle handle, SectionMetadata sectionMetadata) {
        this.handle = handle;
    }
}
