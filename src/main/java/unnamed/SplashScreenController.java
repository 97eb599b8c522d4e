/*
 * Sets up the splash screen for the main activity. install switches to the theme named by the
 * postSplashScreenTheme attribute and, below API 33, listens for changes to the decor view's
 * children. setKeepCondition stores a condition and attaches a new pre-draw listener to the
 * content view.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.window.SplashScreenView;

import com.jalsalix.app.MainActivity;
import com.jalsalix.app.R;

public final class SplashScreenController extends SplashScreenImplBase {
  public PreDrawHandler drawListener;
  public final HierarchyHandler hierarchyListener;

  public SplashScreenController(MainActivity activity) {
    super(activity);

    this.hierarchyListener = new HierarchyHandler(this, activity);
  }

  @Override
  public final void install() {
    MainActivity activity = (MainActivity) this.activity;
    Resources.Theme theme = activity.getTheme();
    TypedValue value = new TypedValue();

    // A missing attribute or a resource id of 0 leaves the current theme in place.
    if (theme.resolveAttribute(R.attr.postSplashScreenTheme, value, true)) {
      int resourceId = value.resourceId;

      if (resourceId != 0) {
        activity.setTheme(resourceId);
      }
    }

    if (Build.VERSION.SDK_INT < 33) {
      ((ViewGroup) activity.getWindow().getDecorView()).setOnHierarchyChangeListener(this.hierarchyListener);
    }
  }

  @Override
  public final void setKeepCondition(KeepCondition condition) {
    this.keepCondition = condition;
    View content = ((MainActivity) this.activity).findViewById(android.R.id.content);
    ViewTreeObserver observer = content.getViewTreeObserver();

    // The previous listener is removed first so repeated calls do not stack listeners on a live
    // observer; a dead observer is left alone because the platform throws on calls to it.
    if (this.drawListener != null && observer.isAlive()) {
      observer.removeOnPreDrawListener(this.drawListener);
    }

    // A fresh listener bound to this controller and the content view is built on every call.
    PreDrawHandler listener = new PreDrawHandler(this, content, (byte) 1);
    this.drawListener = listener;
    observer.addOnPreDrawListener(listener);
  }

  // The outcome of the inset check is not used.
  public static void computeWindowInsets(SplashScreenView view) {
    WindowInsets insets = InsetsHelper.newBuilder().build();
    Rect rect = new Rect(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
    if (insets == view.getRootView().computeSystemWindowInsets(insets, rect)) {
      rect.isEmpty();
    }
  }
}
