/*
 * Maps start to onForeground and stop to onBackground on the held observer; all other events fall
 * through with nothing called.
 */
package top.quanotra.mkbaselib.ext.lifecycle;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Dispatches ON_START / ON_STOP events to {@link KtxAppLifeObserver}.
 */
public class KtxAppLifeObserver_LifecycleAdapter implements GeneratedAdapter {

  final KtxAppLifeObserver mReceiver;

  KtxAppLifeObserver_LifecycleAdapter(KtxAppLifeObserver receiver) {
    mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // The observer gets nothing on the any-event pass; only the specific start or stop pass
    // reaches it.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      // A present logger approves each method at most once per event, so the observer is not
      // called twice.
      if (!hasLogger || logger.approveCall("onForeground", 1)) {
        mReceiver.onForeground();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      if (!hasLogger || logger.approveCall("onBackground", 1)) {
        mReceiver.onBackground();
      }
      return;
    }
  }
}
