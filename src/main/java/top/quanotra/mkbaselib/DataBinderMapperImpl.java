/*
 * Resolves data-binding objects for the ten layouts registered here. getDataBinder turns a global
 * R.layout id into a small local id through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view's
 * tag names the same layout, and builds the matching binding class. getLayoutId runs the other
 * way, from that tag string back to the R.layout id through InnerLayoutIdLookup. Each layout
 * therefore appears in three places that must agree: the static lookup block, a switch case with
 * its tag string, and the tag table. collectDependencies and convertBrIdToString answer the
 * remaining mapper queries from fixed tables.
 */
package top.quanotra.mkbaselib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.quanotra.mkbaselib.databinding.MkBaseLibDialogItemSingleChooseBindingImpl;
import top.quanotra.mkbaselib.databinding.MkBaseLibDialogWaitBindingImpl;
import top.quanotra.mkbaselib.databinding.MkBaseLibFragmentEmptyBindingImpl;
import top.quanotra.mkbaselib.databinding.MkBaseLibLayoutToastBindingImpl;
import top.quanotra.mkbaselib.databinding.MkBaseLibViewCommonTabTablayoutDefaultBindingImpl;
import top.quanotra.mkbaselib.databinding.MkBaseLibViewStatusEmptyDataBindingImpl;
import top.quanotra.mkbaselib.databinding.MkBaseLibViewStatusErrorBindingImpl;
import top.quanotra.mkbaselib.databinding.MkBaseLibViewStatusLoadingBindingImpl;
import top.quanotra.mkbaselib.databinding.MkBaseLibActivityImagePreviewBindingImpl;
import top.quanotra.mkbaselib.databinding.MkBaseLibDialogSingleSelectedBindingImpl;

public  class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a key it does not hold, so 0 can
   * only mean the layout is not one of these; the > 0 checks below rely on that.
   */
  private static final int LAYOUT_MKBASELIBDIALOGITEMSINGLECHOOSE = 1;

  private static final int LAYOUT_MKBASELIBDIALOGWAIT = 2;

  private static final int LAYOUT_MKBASELIBFRAGMENTEMPTY = 3;

  private static final int LAYOUT_MKBASELIBLAYOUTTOAST = 4;

  private static final int LAYOUT_MKBASELIBVIEWCOMMONTABTABLAYOUTDEFAULT = 5;

  private static final int LAYOUT_MKBASELIBVIEWSTATUSEMPTYDATA = 6;

  private static final int LAYOUT_MKBASELIBVIEWSTATUSERROR = 7;

  private static final int LAYOUT_MKBASELIBVIEWSTATUSLOADING = 8;

  private static final int LAYOUT_MKBASELIBACTIVITYIMAGEPREVIEW = 9;

  private static final int LAYOUT_MKBASELIBDIALOGSINGLESELECTED = 10;

  /**
   * Keyed by R.layout id with the local constant as value; its initial capacity of 10 matches the
   * ten entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mk_base_lib_dialog_item_single_choose, LAYOUT_MKBASELIBDIALOGITEMSINGLECHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mk_base_lib_dialog_wait, LAYOUT_MKBASELIBDIALOGWAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mk_base_lib_fragment_empty, LAYOUT_MKBASELIBFRAGMENTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mk_base_lib_layout_toast, LAYOUT_MKBASELIBLAYOUTTOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mk_base_lib_view_common_tab_tablayout_default, LAYOUT_MKBASELIBVIEWCOMMONTABTABLAYOUTDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mk_base_lib_view_status_empty_data, LAYOUT_MKBASELIBVIEWSTATUSEMPTYDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mk_base_lib_view_status_error, LAYOUT_MKBASELIBVIEWSTATUSERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mk_base_lib_view_status_loading, LAYOUT_MKBASELIBVIEWSTATUSLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mk_base_lib_activity_image_preview, LAYOUT_MKBASELIBACTIVITYIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mk_base_lib_dialog_single_selected, LAYOUT_MKBASELIBDIALOGSINGLESELECTED);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a view inflated from mk_base_lib_dialog_wait maps to 2, its tag must equal
    // layout/mk_base_lib_dialog_wait_0, and a MkBaseLibDialogWaitBindingImpl comes back; a layout
    // id outside this table maps to 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Once the layout is known to be one of these, a missing tag throws instead of returning
      // null; a tag that is present but different throws IllegalArgumentException in the matching
      // case below.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch, so a local id without a case here would fall out of the switch
      // and reach the null return.
      switch(localizedLayoutId) {
        case  LAYOUT_MKBASELIBDIALOGITEMSINGLECHOOSE: {
          // The literal sits on the left of equals, so a tag that is not a String simply fails the
          // match and reaches the IllegalArgumentException that reports it.
          if("layout/mk_base_lib_dialog_item_single_choose_0".equals(tag)) {
            return new MkBaseLibDialogItemSingleChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mk_base_lib_dialog_item_single_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_MKBASELIBDIALOGWAIT: {
          if("layout/mk_base_lib_dialog_wait_0".equals(tag)) {
            return new MkBaseLibDialogWaitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mk_base_lib_dialog_wait is invalid. Received: " + tag);
        }
        case  LAYOUT_MKBASELIBFRAGMENTEMPTY: {
          if("layout/mk_base_lib_fragment_empty_0".equals(tag)) {
            return new MkBaseLibFragmentEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mk_base_lib_fragment_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_MKBASELIBLAYOUTTOAST: {
          if("layout/mk_base_lib_layout_toast_0".equals(tag)) {
            return new MkBaseLibLayoutToastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mk_base_lib_layout_toast is invalid. Received: " + tag);
        }
        case  LAYOUT_MKBASELIBVIEWCOMMONTABTABLAYOUTDEFAULT: {
          if("layout/mk_base_lib_view_common_tab_tablayout_default_0".equals(tag)) {
            return new MkBaseLibViewCommonTabTablayoutDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mk_base_lib_view_common_tab_tablayout_default is invalid. Received: " + tag);
        }
        case  LAYOUT_MKBASELIBVIEWSTATUSEMPTYDATA: {
          if("layout/mk_base_lib_view_status_empty_data_0".equals(tag)) {
            return new MkBaseLibViewStatusEmptyDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mk_base_lib_view_status_empty_data is invalid. Received: " + tag);
        }
        case  LAYOUT_MKBASELIBVIEWSTATUSERROR: {
          if("layout/mk_base_lib_view_status_error_0".equals(tag)) {
            return new MkBaseLibViewStatusErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mk_base_lib_view_status_error is invalid. Received: " + tag);
        }
        case  LAYOUT_MKBASELIBVIEWSTATUSLOADING: {
          if("layout/mk_base_lib_view_status_loading_0".equals(tag)) {
            return new MkBaseLibViewStatusLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mk_base_lib_view_status_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_MKBASELIBACTIVITYIMAGEPREVIEW: {
          if ("layout/mk_base_lib_activity_image_preview_0".equals(tag)) {
            return new MkBaseLibActivityImagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mk_base_lib_activity_image_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_MKBASELIBDIALOGSINGLESELECTED: {
          if ("layout/mk_base_lib_dialog_single_selected_0".equals(tag)) {
            return new MkBaseLibDialogSingleSelectedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mk_base_lib_dialog_single_selected is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Returns 0 for a null tag or one not in the table, otherwise the R.layout id; for example
   * layout/mk_base_lib_fragment_empty_0 gives R.layout.mk_base_lib_fragment_empty.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null before returning avoids unboxing a missing entry, which would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * For a multi-view root, a null or empty array returns null, and for a layout in the table the
   * first view must carry a tag or a RuntimeException is thrown. No binding is constructed on any
   * path, so callers get either null or an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added, the base adapters mapper from the data-binding
    // library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks the id up in InnerBrLookup: 0 gives _all, and any other id gives null because
   * SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Static table behind convertBrIdToString; the private constructor stops instantiation, and only
   * id 0 is registered, mapped to _all.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {}
  }

  /**
   * Inverse of the tag check in getDataBinder: each key must match the tag string in its switch
   * case exactly, or getLayoutId returns 0 for a tag the binder would accept.
   */
  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/mk_base_lib_dialog_item_single_choose_0", R.layout.mk_base_lib_dialog_item_single_choose);
      sKeys.put("layout/mk_base_lib_dialog_wait_0", R.layout.mk_base_lib_dialog_wait);
      sKeys.put("layout/mk_base_lib_fragment_empty_0", R.layout.mk_base_lib_fragment_empty);
      sKeys.put("layout/mk_base_lib_layout_toast_0", R.layout.mk_base_lib_layout_toast);
      sKeys.put("layout/mk_base_lib_view_common_tab_tablayout_default_0", R.layout.mk_base_lib_view_common_tab_tablayout_default);
      sKeys.put("layout/mk_base_lib_view_status_empty_data_0", R.layout.mk_base_lib_view_status_empty_data);
      sKeys.put("layout/mk_base_lib_view_status_error_0", R.layout.mk_base_lib_view_status_error);
      sKeys.put("layout/mk_base_lib_view_status_loading_0", R.layout.mk_base_lib_view_status_loading);
      sKeys.put("layout/mk_base_lib_activity_image_preview_0", R.layout.mk_base_lib_activity_image_preview);
      sKeys.put("layout/mk_base_lib_dialog_single_selected_0", R.layout.mk_base_lib_dialog_single_selected);
    }

    private InnerLayoutIdLookup() {}
  }
}
