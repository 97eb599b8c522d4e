/*
 * Resolves data binding classes for this module's 24 layouts. INTERNAL_LAYOUT_ID_LOOKUP turns a
 * layout resource id into a local id, and getDataBinder switches on that local id, checks the root
 * view's tag and builds the matching binding. getLayoutId goes the other way, from a tag string to
 * a resource id through InnerLayoutIdLookup, while convertBrIdToString reads BrLookup. The two
 * static tables and the switch must agree on every layout, because the tag tested in each case is
 * the key that sKeys maps back to that layout's resource id. An unmapped layout id yields null and
 * an unknown tag yields 0, but a mapped layout whose view has a missing or different tag throws.
 */
package com.altetra.vipmodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altetra.vipmodule.databinding.ActivityGetProBindingImpl;
import com.altetra.vipmodule.databinding.ActivityPayResultBindingImpl;
import com.altetra.vipmodule.databinding.ActivityProCenterBindingImpl;
import com.altetra.vipmodule.databinding.ActivityUpgradePremiumBindingImpl;
import com.altetra.vipmodule.databinding.ActivityViewPagerVideoBindingImpl;
import com.altetra.vipmodule.databinding.AdapterPremiumCardBindingImpl;
import com.altetra.vipmodule.databinding.AdapterPremiumFeatureInfoBindingImpl;
import com.altetra.vipmodule.databinding.AdapterPremiumOfferCardBindingImpl;
import com.altetra.vipmodule.databinding.AdapterProFeaturesBindingImpl;
import com.altetra.vipmodule.databinding.AdapterPurchaseHistoryBindingImpl;
import com.altetra.vipmodule.databinding.DialogOneYearAnniversarySaleBindingImpl;
import com.altetra.vipmodule.databinding.DialogPremiumFeatureInfoBindingImpl;
import com.altetra.vipmodule.databinding.DialogPromoCodeCardBottomBindingImpl;
import com.altetra.vipmodule.databinding.DialogVipLoopBindingImpl;
import com.altetra.vipmodule.databinding.ItemBlackfriday2023BindingImpl;
import com.altetra.vipmodule.databinding.ItemChristmas2023BindingImpl;
import com.altetra.vipmodule.databinding.ItemMonthBindingImpl;
import com.altetra.vipmodule.databinding.ItemOldUserDiscountBindingImpl;
import com.altetra.vipmodule.databinding.ItemUserDiscountBindingImpl;
import com.altetra.vipmodule.databinding.ItemVipLoopTabBindingImpl;
import com.altetra.vipmodule.databinding.ItemYearBindingImpl;
import com.altetra.vipmodule.databinding.ProItemMoreBindingImpl;
import com.altetra.vipmodule.databinding.ProItemNormalBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.altetra.vipmodule.databinding.ActivityPremiumBindingImpl;

/**
 * Overrides five DataBinderMapper methods and has no instance fields, so every instance answers
 * from the same static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids are 1 to 24, kept unique and greater than 0 because 0 is the "missing" result of
   * SparseIntArray.get. A new layout needs a new constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP,
   * a case in getDataBinder and a key in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYGETPRO = 1;

  private static final int LAYOUT_ACTIVITYPAYRESULT = 2;

  private static final int LAYOUT_ACTIVITYPROCENTER = 3;

  private static final int LAYOUT_ACTIVITYUPGRADEPREMIUM = 4;

  private static final int LAYOUT_ACTIVITYVIEWPAGERVIDEO = 5;

  private static final int LAYOUT_ADAPTERPREMIUMCARD = 6;

  private static final int LAYOUT_ADAPTERPREMIUMFEATUREINFO = 7;

  private static final int LAYOUT_ADAPTERPREMIUMOFFERCARD = 8;

  private static final int LAYOUT_ADAPTERPROFEATURES = 9;

  private static final int LAYOUT_ADAPTERPURCHASEHISTORY = 10;

  private static final int LAYOUT_DIALOGONEYEARANNIVERSARYSALE = 11;

  private static final int LAYOUT_DIALOGPREMIUMFEATUREINFO = 12;

  private static final int LAYOUT_DIALOGPROMOCODECARDBOTTOM = 13;

  private static final int LAYOUT_DIALOGVIPLOOP = 14;

  private static final int LAYOUT_ITEMBLACKFRIDAY2023 = 15;

  private static final int LAYOUT_ITEMCHRISTMAS2023 = 16;

  private static final int LAYOUT_ITEMMONTH = 17;

  private static final int LAYOUT_ITEMOLDUSERDISCOUNT = 18;

  private static final int LAYOUT_ITEMUSERDISCOUNT = 19;

  private static final int LAYOUT_ITEMVIPLOOPTAB = 20;

  private static final int LAYOUT_ITEMYEAR = 21;

  private static final int LAYOUT_PROITEMMORE = 22;

  private static final int LAYOUT_PROITEMNORMAL = 23;

  /**
   * Added last, so its entry also comes last in both static tables and in the switch. Lookups do
   * not depend on that order, only on each id being unique.
   */
  private static final int LAYOUT_ACTIVITYPREMIUM = 24;

  /**
   * Maps a resource id from R.layout to a local id from 1 to 24. SparseIntArray.get returns 0 for
   * a missing key, so 0 means "not a layout of this module" and must never be used as a local id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Runs once when the class is first loaded, so the table is full before any getDataBinder
    // call. Each R.layout id must appear once, because a second put for the same key would replace
    // the earlier local id rather than add an entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_get_pro, LAYOUT_ACTIVITYGETPRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_result, LAYOUT_ACTIVITYPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pro_center, LAYOUT_ACTIVITYPROCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upgrade_premium, LAYOUT_ACTIVITYUPGRADEPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_pager_video, LAYOUT_ACTIVITYVIEWPAGERVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_premium_card, LAYOUT_ADAPTERPREMIUMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_premium_feature_info, LAYOUT_ADAPTERPREMIUMFEATUREINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_premium_offer_card, LAYOUT_ADAPTERPREMIUMOFFERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_pro_features, LAYOUT_ADAPTERPROFEATURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_purchase_history, LAYOUT_ADAPTERPURCHASEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_one_year_anniversary_sale, LAYOUT_DIALOGONEYEARANNIVERSARYSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_premium_feature_info, LAYOUT_DIALOGPREMIUMFEATUREINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_promo_code_card_bottom, LAYOUT_DIALOGPROMOCODECARDBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_loop, LAYOUT_DIALOGVIPLOOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_blackfriday_2023, LAYOUT_ITEMBLACKFRIDAY2023);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_christmas_2023, LAYOUT_ITEMCHRISTMAS2023);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_month, LAYOUT_ITEMMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_old_user_discount, LAYOUT_ITEMOLDUSERDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_discount, LAYOUT_ITEMUSERDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_loop_tab, LAYOUT_ITEMVIPLOOPTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_year, LAYOUT_ITEMYEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pro_item_more, LAYOUT_PROITEMMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pro_item_normal, LAYOUT_PROITEMNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_premium, LAYOUT_ACTIVITYPREMIUM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below: the androidx base adapters mapper
    // and two from other libraries. Each call builds new instances, and the list keeps the order
    // given here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.belnovik.libcore.DataBinderMapperImpl());
    result.add(new top.quanotra.mkbaselib.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so only id 0 gives a name, "_all". Any
    // other id, for example 5, returns null.
    return BrLookup.idToName.get(localId);
  }

  /**
   * Builds the binding for a single root view. Example: layoutId R.layout.item_month gives local
   * id 17, so case LAYOUT_ITEMMONTH runs. A view tagged "layout/item_month_0" then yields a new
   * ItemMonthBindingImpl, while the same view tagged "layout/item_month_1" throws an
   * IllegalArgumentException naming item_month and the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An id from another module, or any unmapped value, gets 0 here. That skips the whole block,
    // so the method returns null without ever reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts of this module. It is typed Object, so a non-String tag
      // never equals a layout string and ends in the IllegalArgumentException of its case.
      final Object tag = view.getTag();
      // A known layout with an untagged view fails with RuntimeException instead of returning
      // null, so the two outcomes can be told apart.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case label must be one of the 1 to 24 constants stored in INTERNAL_LAYOUT_ID_LOOKUP.
      // A local id with no case here falls through to return null.
      switch(localizedLayoutId) {
        case LAYOUT_ACTIVITYGETPRO: {
          // The match is exact and case-sensitive, and the literal sits on the left so equals is
          // called on a non-null String. The "_0" suffix must be present, and this same string is
          // the activity_get_pro key in InnerLayoutIdLookup.sKeys.
          if ("layout/activity_get_pro_0".equals(tag)) {
            return new ActivityGetProBindingImpl(bindingComponent, view);
          }
          // A wrong tag never falls through to another case, because each case either returns or
          // throws.
          throw new IllegalArgumentException("The tag for activity_get_pro is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYPAYRESULT: {
          if ("layout/activity_pay_result_0".equals(tag)) {
            return new ActivityPayResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_result is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYPROCENTER: {
          if ("layout/activity_pro_center_0".equals(tag)) {
            return new ActivityProCenterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pro_center is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYUPGRADEPREMIUM: {
          if ("layout/activity_upgrade_premium_0".equals(tag)) {
            return new ActivityUpgradePremiumBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_upgrade_premium is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYVIEWPAGERVIDEO: {
          if ("layout/activity_view_pager_video_0".equals(tag)) {
            return new ActivityViewPagerVideoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_pager_video is invalid. Received: " + tag);
        }
        case LAYOUT_ADAPTERPREMIUMCARD: {
          if ("layout/adapter_premium_card_0".equals(tag)) {
            return new AdapterPremiumCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_premium_card is invalid. Received: " + tag);
        }
        case LAYOUT_ADAPTERPREMIUMFEATUREINFO: {
          if ("layout/adapter_premium_feature_info_0".equals(tag)) {
            return new AdapterPremiumFeatureInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_premium_feature_info is invalid. Received: " + tag);
        }
        case LAYOUT_ADAPTERPREMIUMOFFERCARD: {
          if ("layout/adapter_premium_offer_card_0".equals(tag)) {
            return new AdapterPremiumOfferCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_premium_offer_card is invalid. Received: " + tag);
        }
        case LAYOUT_ADAPTERPROFEATURES: {
          if ("layout/adapter_pro_features_0".equals(tag)) {
            return new AdapterProFeaturesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_pro_features is invalid. Received: " + tag);
        }
        case LAYOUT_ADAPTERPURCHASEHISTORY: {
          if ("layout/adapter_purchase_history_0".equals(tag)) {
            return new AdapterPurchaseHistoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_purchase_history is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGONEYEARANNIVERSARYSALE: {
          if ("layout/dialog_one_year_anniversary_sale_0".equals(tag)) {
            return new DialogOneYearAnniversarySaleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_one_year_anniversary_sale is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGPREMIUMFEATUREINFO: {
          if ("layout/dialog_premium_feature_info_0".equals(tag)) {
            return new DialogPremiumFeatureInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_premium_feature_info is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGPROMOCODECARDBOTTOM: {
          if ("layout/dialog_promo_code_card_bottom_0".equals(tag)) {
            return new DialogPromoCodeCardBottomBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_promo_code_card_bottom is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGVIPLOOP: {
          if ("layout/dialog_vip_loop_0".equals(tag)) {
            return new DialogVipLoopBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vip_loop is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMBLACKFRIDAY2023: {
          if ("layout/item_blackfriday_2023_0".equals(tag)) {
            return new ItemBlackfriday2023BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_blackfriday_2023 is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMCHRISTMAS2023: {
          if ("layout/item_christmas_2023_0".equals(tag)) {
            return new ItemChristmas2023BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_christmas_2023 is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMMONTH: {
          if ("layout/item_month_0".equals(tag)) {
            return new ItemMonthBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_month is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMOLDUSERDISCOUNT: {
          if ("layout/item_old_user_discount_0".equals(tag)) {
            return new ItemOldUserDiscountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_old_user_discount is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMUSERDISCOUNT: {
          if ("layout/item_user_discount_0".equals(tag)) {
            return new ItemUserDiscountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_user_discount is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMVIPLOOPTAB: {
          if ("layout/item_vip_loop_tab_0".equals(tag)) {
            return new ItemVipLoopTabBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_loop_tab is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMYEAR: {
          if ("layout/item_year_0".equals(tag)) {
            return new ItemYearBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_year is invalid. Received: " + tag);
        }
        case LAYOUT_PROITEMMORE: {
          if ("layout/pro_item_more_0".equals(tag)) {
            return new ProItemMoreBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pro_item_more is invalid. Received: " + tag);
        }
        case LAYOUT_PROITEMNORMAL: {
          if ("layout/pro_item_normal_0".equals(tag)) {
            return new ProItemNormalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pro_item_normal is invalid. Received: " + tag);
        }
        // This is the last case, and its label is the constant 24. Like every case above it, it
        // either returns a binding or throws, and a new layout needs a block of the same shape
        // here.
        case  LAYOUT_ACTIVITYPREMIUM: {
          if ("layout/activity_premium_0".equals(tag)) {
            return new ActivityPremiumBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_premium is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, that is when the local
    // id is 0.
    return null;
  }

  /**
   * Turns a tag string into an R.layout id, the inverse of the tag test in getDataBinder. Example:
   * "layout/item_year_0" gives R.layout.item_year, while "layout/item_year" without the suffix
   * gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is consulted. 0 is the not-found value here, just as it
    // is for the local ids.
    if (tag == null) {
      return 0;
    }
    // The map stores Integer, so a missing key comes back as null. The next line turns that null
    // into 0 instead of unboxing it and throwing a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant that takes several root views, of which only views[0] is inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty input returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // As in the single-view method, a mapped layout whose first view has no tag throws
      // RuntimeException. No binding is built here: a tagged view, like an unmapped id, reaches
      // the return null below.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  // Maps a layout tag to its layout resource id.
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 24 matches the number of entries added below. Keys must be exactly the tag
     * strings that getDataBinder compares against.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Runs once when InnerLayoutIdLookup is first used, independently of the outer class's
      // static block. HashMap.put overwrites a duplicate key, so each tag string must be unique or
      // one layout would silently take another's place.
      sKeys.put("layout/activity_get_pro_0", R.layout.activity_get_pro);
      sKeys.put("layout/activity_pay_result_0", R.layout.activity_pay_result);
      sKeys.put("layout/activity_pro_center_0", R.layout.activity_pro_center);
      sKeys.put("layout/activity_upgrade_premium_0", R.layout.activity_upgrade_premium);
      sKeys.put("layout/activity_view_pager_video_0", R.layout.activity_view_pager_video);
      sKeys.put("layout/adapter_premium_card_0", R.layout.adapter_premium_card);
      sKeys.put("layout/adapter_premium_feature_info_0", R.layout.adapter_premium_feature_info);
      sKeys.put("layout/adapter_premium_offer_card_0", R.layout.adapter_premium_offer_card);
      sKeys.put("layout/adapter_pro_features_0", R.layout.adapter_pro_features);
      sKeys.put("layout/adapter_purchase_history_0", R.layout.adapter_purchase_history);
      sKeys.put("layout/dialog_one_year_anniversary_sale_0", R.layout.dialog_one_year_anniversary_sale);
      sKeys.put("layout/dialog_premium_feature_info_0", R.layout.dialog_premium_feature_info);
      sKeys.put("layout/dialog_promo_code_card_bottom_0", R.layout.dialog_promo_code_card_bottom);
      sKeys.put("layout/dialog_vip_loop_0", R.layout.dialog_vip_loop);
      sKeys.put("layout/item_blackfriday_2023_0", R.layout.item_blackfriday_2023);
      sKeys.put("layout/item_christmas_2023_0", R.layout.item_christmas_2023);
      sKeys.put("layout/item_month_0", R.layout.item_month);
      sKeys.put("layout/item_old_user_discount_0", R.layout.item_old_user_discount);
      sKeys.put("layout/item_user_discount_0", R.layout.item_user_discount);
      sKeys.put("layout/item_vip_loop_tab_0", R.layout.item_vip_loop_tab);
      sKeys.put("layout/item_year_0", R.layout.item_year);
      sKeys.put("layout/pro_item_more_0", R.layout.pro_item_more);
      sKeys.put("layout/pro_item_normal_0", R.layout.pro_item_normal);
      // The last entry pairs with the LAYOUT_ACTIVITYPREMIUM case, for 24 entries in all, one per
      // local id in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_premium_0", R.layout.activity_premium);
    }

    /**
     * Private, so the class cannot be instantiated from outside; only its static map is used.
     */
    private InnerLayoutIdLookup() {}
  }

  // Maps a BR id to its binding variable name.
  public static class BrLookup {
    /**
     * Holds a single entry, so an initial capacity of 1 is enough. The array is public and
     * mutable, so a put from elsewhere would change what convertBrIdToString returns.
     */
    public static final SparseArray<String> idToName = new SparseArray<String>(1);

    static {
      // BR id 0 maps to the name "_all", and no other binding variable names are listed.
      idToName.put(0, "_all");
    }

    /**
     * Private for the same reason as InnerLayoutIdLookup's constructor: only the static array is
     * used.
     */
    private BrLookup() {}
  }
}
