/*
 * Abstract base that is iterable, Releasable and Closeable, declaring no members itself.
 */
package unnamed;

import com.google.android.gms.common.api.Releasable;

import java.io.Closeable;

public abstract class ReleasableIterableResource implements Iterable, Releasable, Closeable {
}
