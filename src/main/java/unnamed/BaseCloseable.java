/*
 * Closeable CoroutineContext2 base; loading it null-checks CoroutineContext2.KEY through getClass.
 */
package unnamed;

import java.io.Closeable;

public abstract class BaseCloseable extends CoroutineContext2 implements Closeable, AutoCloseable {
    static {
        CoroutineContext2.KEY.getClass();
    }
}
