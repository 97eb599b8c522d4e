/*
 * Reacts to lifecycle events, with one of three behaviours chosen by `kind`. The default kind
 * pauses or resumes a player. Kind 0 attaches a callback to an activity's back-invoked dispatcher
 * on create. Kind 1 runs a stored action when a chosen event arrives.
 */
package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedDispatcher;

public final class LifecycleCallback implements GestureCallback {

    public final byte kind;

    public final Object first;

    public final Object second;

    public LifecycleCallback(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onGesture(LifecycleSource source, LifecycleEvent event) {
        byte kind = this.kind;
        CallbackState state;
        switch (kind) {
            default:
                state = (MutableState2) this.first;
                PlaybackController player = (PlaybackController) this.second;
                // The event's ordinal is mapped through a switch table. Mapped case 1 resumes play
                // only while the state reads true, case 2 always pauses, and all other events do
                // nothing.
                switch (EventSwitchMap.$SwitchMap$unnamed$su5[event.ordinal()]) {
                    case 1:
                        boolean playing = (Boolean) state.getValue();
                        if (playing) {
                            player.setPlaying(true);
                        }
                        break;
                    case 2:
                        player.setPlaying(false);
                        break;
                    default:
                        break;
                }
                return;
            case 0:
                VoidCallback callback = (VoidCallback) this.first;
                Activity activity = (BaseActivity) this.second;
                if (event == LifecycleEvent.ON_CREATE) {
                    OnBackInvokedDispatcher onBackInvokedDispatcher = activity.getOnBackInvokedDispatcher();
                    // Throws NullPointerException if the dispatcher is null, before `attach` is
                    // called.
                    onBackInvokedDispatcher.getClass();
                    callback.attach(onBackInvokedDispatcher);
                }
                return;
            case 1:
                LifecycleEvent target = (LifecycleEvent) this.first;
                state = (MutableState2) this.second;
                // The action is read from the state when the event arrives, so whatever action is
                // stored at that moment is the one that runs.
                if (event == target) {
                    ((Action2) state.getValue()).invoke();
                }
                return;
        }
    }
}
