/*
 * Adapts one of three targets to a cancel callback, chosen by kind: 0 cancels a ScheduledFuture
 * without interrupting it, 1 passes the cancel reason to a suspend function, and any other kind
 * disposes a DisposeHandle.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class CancellationHandler implements CancelCallback {
	public final byte kind;
	public final Object target;

	public CancellationHandler(Object target, byte kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onCancel(Throwable reason) {
		byte kind = this.kind;
		Object target = this.target;
		switch (kind) {
		case 0: {
			((ScheduledFuture) target).cancel(false);
			return;
		}
		case 1: {
			((SuspendFunction1) target).invoke(reason);
			return;
		}
		default: {
			((DisposeHandle) target).dispose();
			return;
		}
		}
	}

	@Override
	public final String toString() {
		byte kind = this.kind;
		Object target = this.target;
		switch (kind) {
		case 0:
			return "CancelFutureOnCancel[" + (ScheduledFuture) target + "]";
		// The user-supplied form shows the function's simple class name and this handler's hex
		// address, not the target itself.
		case 1:
			return "CancelHandler.UserSupplied[" + ((SuspendFunction1) target).getClass().getSimpleName() + "@"
					+ AppHelpersKt.hexAddress(this) + "]";
		default:
			return "DisposeOnCancel[" + (DisposeHandle) target + "]";
		}
	}
}
