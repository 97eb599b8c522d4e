package unnamed;

import java.util.function.Consumer;

public final class ThrowingConsumer implements Consumer {
    @Override public final void accept(Object obj) {
        if (obj == null) {
            // touches the shared entry, then fails with a NullPointerException
            NamedEntryValue value = UuidNamedEntry.instance;
            throw null;
        }
        // Non-null input always fails with ClassCastException, so accept never returns normally.
        throw new ClassCastException();
    }
}
