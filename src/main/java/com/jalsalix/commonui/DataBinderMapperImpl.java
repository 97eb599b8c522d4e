/*
 * Maps layout resource ids and root-view tags to the binding classes for five dialog layouts in
 * this module. getDataBinder first turns a resource id into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag against the expected
 * "layout/<name>_0" string before building the binding. getLayoutId goes the other way, from tag
 * to resource id, through InnerLayoutIdLookup. collectDependencies returns three other mappers for
 * layouts that this table does not know. Every lookup table is static and is filled once in a
 * static initializer.
 */
package com.jalsalix.commonui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.jalsalix.commonui.databinding.CommonDialogLoadingBindingImpl;
import com.jalsalix.commonui.databinding.CommonDialogUpgradeVipAct4BindingImpl;
import com.jalsalix.commonui.databinding.CommonDialogUpgradeVipActBindingImpl;
import com.jalsalix.commonui.databinding.CommonDialogUpgradeVipActBottom4BindingImpl;
import com.jalsalix.commonui.databinding.CommonDialogUpgradeVipActBottomBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean "not a layout of this module".
   */
  private static final int LAYOUT_COMMONDIALOGLOADING = 1;

  private static final int LAYOUT_COMMONDIALOGUPGRADEVIPACT = 2;

  private static final int LAYOUT_COMMONDIALOGUPGRADEVIPACT4 = 3;

  private static final int LAYOUT_COMMONDIALOGUPGRADEVIPACTBOTTOM = 4;

  private static final int LAYOUT_COMMONDIALOGUPGRADEVIPACTBOTTOM4 = 5;

  /**
   * The capacity of 5 matches the five entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_loading, LAYOUT_COMMONDIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_upgrade_vip_act, LAYOUT_COMMONDIALOGUPGRADEVIPACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_upgrade_vip_act4, LAYOUT_COMMONDIALOGUPGRADEVIPACT4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_upgrade_vip_act_bottom, LAYOUT_COMMONDIALOGUPGRADEVIPACTBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_upgrade_vip_act_bottom4, LAYOUT_COMMONDIALOGUPGRADEVIPACTBOTTOM4);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list and new mapper instances are built on every call; the capacity of 3 matches the
    // three adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.belnovik.libcore.DataBinderMapperImpl());
    result.add(new top.quanotra.mkbaselib.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0, mapped to "_all", is registered, so any other id gives null from SparseArray.get.
    String localizedName = InnerBrLookup.sKeys.get(localId);
    return localizedName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An id missing from the table yields 0, which fails the > 0 check and ends in the null
    // return, for example a layout that belongs to a dependency module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag throws instead of returning null, so callers can tell
      // a bad view apart from an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONDIALOGLOADING: {
          // The tag must match exactly, including the "_0" suffix; a view inflated with any other
          // tag for this layout throws IllegalArgumentException naming the received tag.
          if ("layout/common_dialog_loading_0".equals(tag)) {
            return new CommonDialogLoadingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOGUPGRADEVIPACT: {
          if ("layout/common_dialog_upgrade_vip_act_0".equals(tag)) {
            return new CommonDialogUpgradeVipActBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_upgrade_vip_act is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOGUPGRADEVIPACT4: {
          if ("layout/common_dialog_upgrade_vip_act4_0".equals(tag)) {
            return new CommonDialogUpgradeVipAct4BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_upgrade_vip_act4 is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOGUPGRADEVIPACTBOTTOM: {
          if ("layout/common_dialog_upgrade_vip_act_bottom_0".equals(tag)) {
            return new CommonDialogUpgradeVipActBottomBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_upgrade_vip_act_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOGUPGRADEVIPACTBOTTOM4: {
          if ("layout/common_dialog_upgrade_vip_act_bottom4_0".equals(tag)) {
            return new CommonDialogUpgradeVipActBottom4BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_upgrade_vip_act_bottom4 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown tag, so callers need only one check.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives null from the map, which becomes 0 rather than an unboxing
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] is only read when it
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked; the method then returns null in
    // every case that does not throw.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static class InnerBrLookup {
    /**
     * The capacity of 1 matches the single "_all" entry.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder compares against, each paired with its
     * resource id.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/common_dialog_loading_0", R.layout.common_dialog_loading);
      sKeys.put("layout/common_dialog_upgrade_vip_act_0", R.layout.common_dialog_upgrade_vip_act);
      sKeys.put("layout/common_dialog_upgrade_vip_act4_0", R.layout.common_dialog_upgrade_vip_act4);
      sKeys.put("layout/common_dialog_upgrade_vip_act_bottom_0", R.layout.common_dialog_upgrade_vip_act_bottom);
      sKeys.put("layout/common_dialog_upgrade_vip_act_bottom4_0", R.layout.common_dialog_upgrade_vip_act_bottom4);
    }

    private InnerLayoutIdLookup() {}
  }
}
