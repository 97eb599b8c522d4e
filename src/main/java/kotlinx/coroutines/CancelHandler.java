/*
 * Wraps a caller-supplied function as a CancelHandler so it can run with the cancellation cause.
 * UserSupplied stores the block and passes each a(cause) call straight to it; toString builds a
 * label from the block and this handler through DebugStringsKt.
 */
package kotlinx.coroutines;

import base.UnitValue;

import functions.OneArgFunction;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface CancelHandler extends NotCompleted {

    /**
     * The cause may be null and is passed on unchanged.
     */
    void a(@Nullable Throwable cause);
    final class UserSupplied implements CancelHandler {

        @NonNull
        public final OneArgFunction<Throwable, UnitValue> a;//取消时执行的代码块

        public  UserSupplied (@NonNull final  OneArgFunction<? super Throwable, UnitValue> block){
            this.a = (OneArgFunction<Throwable, UnitValue>) block;
        }

        @Override
        public void a(@Nullable  final Throwable cause) {
           this.a.invoke(cause);
        }

        @NonNull
        @Override
        public String toString() {
            return "CancelHandler.UserSupplied[" + DebugStringsKt.a(this.a) + "@" + DebugStringsKt.b(this) + ']';
        }
    }
}
