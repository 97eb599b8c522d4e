/*
 * Abstract base that combines the activity callback, entry-point, context, result and saved-state
 * interfaces and adds no members of its own.
 */
package com.jalsalix.app;

import unnamed.ActivityCallbacks;
import unnamed.ContextAware;
import unnamed.ResultListener;
import unnamed.SavedStateHolder;

public abstract class AppEntryBase implements ActivityCallbacks, MainActivity.AppEntryPoint, ContextAware, ResultListener, SavedStateHolder {
}
