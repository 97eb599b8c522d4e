/*
 * Entry built from a name, UUID, label and configuration, all passed to BaseEntry; every entry
 * shares one StacklessException.
 */
package unnamed;

import java.util.UUID;

public final class UuidNamedEntry extends BaseEntry {
    public static final StacklessException instance = new StacklessException();

    public UuidNamedEntry(String name, UUID uuid, String label, EntryConfiguration configuration) {
        super(name, uuid, label, configuration);
    }
}
