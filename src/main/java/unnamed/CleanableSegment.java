/*
 * Keeps a segment's pointer count and cleaned-slot count packed in one int. This lets a single
 * atomic read decide removal: the segment is removable only when every slot is cleaned, no
 * pointers remain and a next node exists. The counts change through the field updater or Unsafe
 * compare-and-swap on that same field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import sun.misc.Unsafe;

public abstract class CleanableSegment extends LinkedNode implements PendingMarker {
  public final long id;

  // Upper 16 bits hold the pointer count, lower bits the cleaned slot count
  private volatile int cleanedAndPointers$volatile;

  public static final AtomicIntegerFieldUpdater cleanedAndPointersUpdater =
      AtomicIntegerFieldUpdater.newUpdater(
          CleanableSegment.class, "cleanedAndPointers$volatile");

  public CleanableSegment(long id, CleanableSegment prev, int pointers) {
    super(prev);
    this.id = id;
    this.cleanedAndPointers$volatile = pointers << 16;
  }

  public abstract int maxSlots();

  public abstract void onSlotRemoved(int index, JobContext context);

  @Override
  public final boolean isRemovable() {
    // The whole packed int equals maxSlots() only when the pointer part is zero; with maxSlots 4
    // and one pointer left, the value is 0x10004, not 4.
    return UnsafeAccess.UNSAFE.getIntVolatile(this, cleanedAndPointersOffset) == maxSlots() && getNext() != null;
  }

  public final boolean tryRelease() {
    // Subtracting 0x10000 drops one pointer; true means this release left the segment removable by
    // the same test as isRemovable.
    return cleanedAndPointersUpdater.addAndGet(this, -0x10000) == maxSlots()
        && getNext() != null;
  }

  public final void incPointers() {
    // Adds one to the low bits; if the packed value then equals maxSlots (no pointers left), the
    // segment removes itself.
    if (cleanedAndPointersUpdater.incrementAndGet(this) == maxSlots())
      remove();
  }

  public final boolean tryIncPointers() {
    Unsafe unsafe;
    long offset;
    int old;
    do {
      unsafe = UnsafeAccess.UNSAFE;
      offset = cleanedAndPointersOffset;
      old = unsafe.getIntVolatile(this, offset);
      // Refuses to add a pointer to a segment that is already removable, retrying the
      // compare-and-swap only when another thread changed the value.
      if (old == maxSlots() && getNext() != null)
        return false;
    } while (!unsafe.compareAndSwapInt(this,
        offset, old, old + 0x10000));
    return true;
  }

  public static final long cleanedAndPointersOffset;

  static {
    try {
      java.lang.reflect.Field field =
          CleanableSegment.class.getDeclaredField("cleanedAndPointers$volatile");
      cleanedAndPointersOffset = UnsafeAccess.UNSAFE.objectFieldOffset(field);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * The unchecked generic cast lets any throwable, checked or not, leave the static initializer
   * without being declared.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
