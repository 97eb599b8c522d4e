/*
 * Maps layout resource ids and root-view tags to generated binding classes for four layouts.
 * getDataBinder turns the layout id into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP.
 * It then constructs a binding only when the view's tag matches that layout's expected tag string.
 * InnerLayoutIdLookup holds the same four layouts in the reverse direction, tag to layout id, for
 * getLayoutId, so both tables have to change together. Unknown layouts yield null or 0, which
 * leaves them to the dependency mappers.
 */
package com.jalsalix.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.jalsalix.app.databinding.ActivityHomeNaviBindingImpl;
import com.jalsalix.app.databinding.ActivitySplashBindingImpl;
import com.jalsalix.app.databinding.LayoutNotifydialogBindingImpl;
import com.jalsalix.app.databinding.ActivityTransparentBindingImpl;

/**
 * Binds this module's four layouts to their generated binding classes. Every other layout is left
 * to the mappers in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYHOMENAVI = 1;

  private static final int LAYOUT_ACTIVITYSPLASH = 2;

  private static final int LAYOUT_LAYOUTNOTIFYDIALOG = 3;

  private static final int LAYOUT_ACTIVITYTRANSPARENT = 4;

  /**
   * Maps each R.layout id to a local constant from 1 to 4. SparseIntArray.get returns 0 for a
   * missing key, which the > 0 checks rely on.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_navi, LAYOUT_ACTIVITYHOMENAVI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_notifydialog, LAYOUT_LAYOUTNOTIFYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transparent, LAYOUT_ACTIVITYTRANSPARENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Zero here means the layout is not one of this mapper's, and the method falls through to
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag on one of these layouts throws a RuntimeException. A tag that is present but
      // different throws an IllegalArgumentException naming the layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHOMENAVI: {
          if ("layout/activity_home_navi_0".equals(tag)) {
            return new ActivityHomeNaviBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_navi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOTIFYDIALOG: {
          if ("layout/layout_notifydialog_0".equals(tag)) {
            return new LayoutNotifydialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_notifydialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSPARENT: {
          if ("layout/activity_transparent_0".equals(tag)) {
            return new ActivityTransparentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transparent is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Returns null for a null or empty array. For this mapper's layouts it only checks that the
    // first view has a tag, throwing if it does not. Every path returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The reverse of getDataBinder's lookup, from tag to layout id; a null or unknown tag gives 0.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, mapping to "_all". SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 10 matches the ten mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.belnovik.libcore.DataBinderMapperImpl());
    result.add(new com.altetra.modelmodule.DataBinderMapperImpl());
    result.add(new com.altetra.othermodule.DataBinderMapperImpl());
    result.add(new com.altetra.usermodule.DataBinderMapperImpl());
    result.add(new com.altetra.vipmodule.DataBinderMapperImpl());
    result.add(new com.jalsalix.commonui.DataBinderMapperImpl());
    result.add(new top.quanotra.mkbaselib.DataBinderMapperImpl());
    result.add(new top.quanotra.dynamicdomainsupport.DataBinderMapperImpl());
    result.add(new com.jalsalix.moduleshare.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * The single entry maps BR id 0 to "_all" for convertBrIdToString.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys must equal the tag strings checked in getDataBinder, so getLayoutId and getDataBinder
     * agree.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_home_navi_0", R.layout.activity_home_navi);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/layout_notifydialog_0", R.layout.layout_notifydialog);
      sKeys.put("layout/activity_transparent_0", R.layout.activity_transparent);
    }

    private InnerLayoutIdLookup() {}
  }
}
