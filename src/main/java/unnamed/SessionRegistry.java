/*
 * Creates one shared MultiRoleHolder at class load, with an empty ArrayList in its first slot and
 * an AtomicInteger starting at zero in its second.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class SessionRegistry {
    public static final MultiRoleHolder registry;

    static {
        MultiRoleHolder multiRoleHolder = new MultiRoleHolder((byte) 4, false);
        multiRoleHolder.first = new ArrayList<>();
        multiRoleHolder.second = new AtomicInteger(0);
        registry = multiRoleHolder;
    }
}
