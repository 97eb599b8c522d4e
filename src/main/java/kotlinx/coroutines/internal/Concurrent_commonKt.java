/*
 * Thin static helpers over AtomicReference: d sets the value, a reads it, and c keeps handing the
 * current value to an update function until that function reports success.
 */
package kotlinx.coroutines.internal;

import functions.TwoArgFunction;

import java.util.concurrent.atomic.AtomicReference;

import androidx.annotation.NonNull;

public final class Concurrent_commonKt {


    public static final <T> void d(@NonNull final AtomicReference<T> $this$setValue,final T value) {
        $this$setValue.set(value);
    }

    public static final <T> T a(@NonNull final AtomicReference<T> $this$getValue) {
        return  $this$getValue.get();
    }
    /**
     * Calls update with the current value again and again until it returns true.
     */
    public static final <T> void c(@NonNull final AtomicReference<T> $this$loopUpdate,
                                            @NonNull final TwoArgFunction<? super AtomicReference<T>, ? super T, Boolean> update) {
        // The loop body is empty, so the thread spins with no pause and reads the value fresh
        // through a on each pass. update must in the end return true, or the loop never exits. A
        // null return throws NullPointerException when it is unboxed.
        while (!update.invoke($this$loopUpdate,a($this$loopUpdate))){
        }
    }

    public static void b(AtomicReference atomicRef) {
    }
}
