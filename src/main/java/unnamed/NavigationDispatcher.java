/*
 * Runs navigation commands through a navigator from the main looper. navigateBack, navigateTo and
 * navigateAll wrap their arguments in command objects and hand them to navigate, which calls
 * dispatch with a fixed result callback. dispatch builds a CancelAction over this dispatcher, the
 * action and the callback. It invokes that action at once on the main thread and otherwise posts
 * it to mainHandler. executeCommand runs one command on a given navigator, logs the outcome and
 * reports through the command's callback whether it was handled.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class NavigationDispatcher {
  public NavigationHandler navigator;
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  public final CommandQueue pendingCommands = new CommandQueue();

  /**
   * Passes the boolean from navigator.handle to onResult. Handled commands log at level 3, and
   * unhandled ones log at level 5 with the handler's name.
   */
  public static void executeCommand(NavigationHandler navigator, NavigationRequest command) {
    Attachment action = command.action;
    SuspendFunction1 onResult = command.onResult;
    boolean handled;
    try {
      handled = navigator.handle(action);
    } catch (Exception e) {
      Logger2.log(6, "core.navigation",
          "Navigation command failed command="
              + LogFormat.commandName(action)
              + " error="
              + e.getClass().getName());
      // Reports false before rethrowing, so the result callback still hears back and the caller
      // still sees the exception.
      onResult.invoke(Boolean.FALSE);
      throw e;
    }
    if (handled) {
      Logger2.log(3, "core.navigation", "Handled navigation command=" + LogFormat.commandName(action));
    } else {
      Logger2.log(5, "core.navigation",
          "Unhandled navigation command="
              + LogFormat.commandName(action)
              + " handler="
              + LogFormat.objectName(navigator));
    }
    onResult.invoke(handled);
  }

  public void navigateBack() {
    navigate(BackCommand.INSTANCE);
  }

  public void navigateTo(Destination destination, ObserverTask navOptions) {
    navigate(new NavigateToCommand(destination, navOptions));
  }

  public static void navigateTo(NavigationDispatcher dispatcher, Destination destination) {
    // Convenience overload that supplies options built as ObserverTask(null, 7).
    dispatcher.navigateTo(destination, new ObserverTask(null, 7));
  }

  public void navigateAll(Destination... destinations) {
    navigate(new NavigateAllCommand(CollectionUtils.asList(destinations)));
  }

  public void navigate(Attachment action) {
    // Passes a fixed MultiCallback as onResult, so callers of navigate cannot supply their own
    // callback.
    dispatch(action, new MultiCallback((byte) 29));
  }

  public void dispatch(Attachment action, SuspendFunction1 onResult) {
    String operation = "dispatch " + LogFormat.commandName(action);
    Function0 call = new CancelAction(this, action, onResult, (byte) 2);
    // On the main thread the call runs synchronously, before dispatch returns. On any other thread
    // it is queued.
    if (Objects2.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
      call.invoke();
    } else {
      Logger2.log(3, "core.navigation", "Post navigation operation to main thread operation=" + operation);
      MultiRunnable runnable = new MultiRunnable(call, (byte) 6);
      // Handler.post returns false when the message cannot be queued, usually because the looper
      // is exiting. The call then never runs, so the callback is told false here.
      if (!this.mainHandler.post(runnable)) {
        Logger2.log(6, "core.navigation",
            "Failed to post navigation operation to main thread operation=" + operation);
        onResult.invoke(Boolean.FALSE);
      }
    }
  }
}
