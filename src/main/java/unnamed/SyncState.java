/*
 * Holds a started flag and a retry counter as atomics, so several threads can update them without
 * locking.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class SyncState {
  public static final SyncStateCompanion Companion = new SyncStateCompanion((byte) 0);
  public final AtomicBoolean started = new AtomicBoolean();
  public final AtomicInteger retryCount = new AtomicInteger();
}
