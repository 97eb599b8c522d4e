/*
 * Resolves data binding objects for the dynamic domain support module's two layouts, the activity
 * screen and its list item. getDataBinder maps a layout id to a local constant, checks the root
 * view's tag for that layout and builds the matching Impl class. getLayoutId reverses the
 * tag-to-layout mapping, convertBrIdToString names variable ids, and collectDependencies adds the
 * library's base adapters mapper.
 */
package top.quanotra.dynamicdomainsupport;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.quanotra.dynamicdomainsupport.databinding.ActivityDynamicDomainSupportBindingImpl;
import top.quanotra.dynamicdomainsupport.databinding.ItemDomainSupportBindingImpl;

/**
 * Maps this module's two layouts to their bindings; the app mapper lists it in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an absent key, and 0 means
   * a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYDYNAMICDOMAINSUPPORT = 1;

  private static final int LAYOUT_ITEMDOMAINSUPPORT = 2;

  /**
   * Maps R.layout ids to the local constants; capacity 2 covers both layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_domain_support, LAYOUT_ACTIVITYDYNAMICDOMAINSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_domain_support, LAYOUT_ITEMDOMAINSUPPORT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_domain_support gives 2 and reaches the item case, while a layout
    // id from another module gives 0 and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root carries no tag throws here rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDYNAMICDOMAINSUPPORT: {
          // Each case accepts only its own layout's tag with the _0 suffix and throws for any
          // other.
          if ("layout/activity_dynamic_domain_support_0".equals(tag)) {
            return new ActivityDynamicDomainSupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dynamic_domain_support is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOMAINSUPPORT: {
          if ("layout/item_domain_support_0".equals(tag)) {
            return new ItemDomainSupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_domain_support is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty view arrays return null without a lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; apart from throwing on a missing tag for a known
      // layout, this overload always returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      // A null tag gives 0, the same as an unknown tag.
      return 0;
    }
    // Reverse lookup from tag string to layout id; an absent tag comes back as null and becomes 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0, named "_all", is registered, so every other id yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new base adapters mapper is built on every call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // 0 is the only variable id this module registers.
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      // These keys must equal the tag strings checked in getDataBinder for the two lookups to
      // agree.
      sKeys.put("layout/activity_dynamic_domain_support_0", R.layout.activity_dynamic_domain_support);
      sKeys.put("layout/item_domain_support_0", R.layout.item_domain_support);
    }
  }
}
