/*
 * Maps 41 data-binding layouts to their binding classes, and tag strings back to layout ids.
 * getDataBinder turns a layout id into a local id through INTERNAL_LAYOUT_ID_LOOKUP, checks the
 * root view's tag against an expected string such as "layout/activity_question_0", and builds the
 * matching binding. getLayoutId goes the other way, from such a tag string to the layout id,
 * through LayoutIdLookup. convertBrIdToString reads BrIdLookup, and collectDependencies returns
 * three other mappers. All state lives in static tables filled once by static initializers, so the
 * local-id table, the switch and the name map must list the same layouts under the same names.
 */
package com.altetra.othermodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altetra.othermodule.databinding.ActivityAboutAppBindingImpl;
import com.altetra.othermodule.databinding.ActivityAppCachePreviewBindingImpl;
import com.altetra.othermodule.databinding.ActivityAppImageAndModelCacheBindingImpl;
import com.altetra.othermodule.databinding.ActivityAppSettingsBindingImpl;
import com.altetra.othermodule.databinding.ActivityLanguageSettingsBindingImpl;
import com.altetra.othermodule.databinding.ActivityMeasureUnitsBindingImpl;
import com.altetra.othermodule.databinding.ActivitySpecialVideoDetailsBindingImpl;
import com.altetra.othermodule.databinding.ActivityVideoplayerBindingImpl;
import com.altetra.othermodule.databinding.AdapterCacheItemBindingImpl;
import com.altetra.othermodule.databinding.AdapterMultiLanguageItemBindingImpl;
import com.altetra.othermodule.databinding.DialogInformationQuestionnaireCongratulationBindingImpl;
import com.altetra.othermodule.databinding.DialogModelSortBindingImpl;
import com.altetra.othermodule.databinding.FragmentChildInformationPicBindingImpl;
import com.altetra.othermodule.databinding.FragmentChildInformationQuestionnaireBindingImpl;
import com.altetra.othermodule.databinding.FragmentChildInformationSpecialVideoBindingImpl;
import com.altetra.othermodule.databinding.FragmentChildInformationVideoBindingImpl;
import com.altetra.othermodule.databinding.ItemDiscordBannerDefaultBindingImpl;
import com.altetra.othermodule.databinding.ItemGuidVideoBindingImpl;
import com.altetra.othermodule.databinding.QuestionHeadBindingImpl;
import com.altetra.othermodule.databinding.ViewSpecialVideoImageViewBindingImpl;
import com.altetra.othermodule.databinding.ViewSpecialVideoPart1BindingImpl;
import com.altetra.othermodule.databinding.ViewSpecialVideoPart3BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.altetra.othermodule.databinding.ActivityNewGuidIntroduceBindingImpl;
import com.altetra.othermodule.databinding.ActivityNewGuidMainBindingImpl;
import com.altetra.othermodule.databinding.ActivityNewGuidVideoWatchApartBindingImpl;
import com.altetra.othermodule.databinding.ActivityNewGuidVideoWatchBpartBindingImpl;
import com.altetra.othermodule.databinding.ActivityNewGuidVideoWatchFinishBindingImpl;
import com.altetra.othermodule.databinding.ActivityNewGuidVideoWatchMainBindingImpl;
import com.altetra.othermodule.databinding.ActivityQuestionBindingImpl;
import com.altetra.othermodule.databinding.FragmentGuidIntroduce1BindingImpl;
import com.altetra.othermodule.databinding.FragmentGuidIntroduce2BindingImpl;
import com.altetra.othermodule.databinding.FragmentGuidIntroduce3BindingImpl;
import com.altetra.othermodule.databinding.FragmentGuidVideoWatchAPart1BindingImpl;
import com.altetra.othermodule.databinding.FragmentGuidVideoWatchAPart2BindingImpl;
import com.altetra.othermodule.databinding.FragmentGuidVideoWatchAPart3BindingImpl;
import com.altetra.othermodule.databinding.FragmentGuidVideoWatchBPart1BindingImpl;
import com.altetra.othermodule.databinding.FragmentGuidVideoWatchBPart2BindingImpl;
import com.altetra.othermodule.databinding.FragmentGuidVideoWatchBPart3BindingImpl;
import com.altetra.othermodule.databinding.FragmentGuidVideoWatchBPart4BindingImpl;
import com.altetra.othermodule.databinding.FragmentHomeInformationBindingImpl;
import com.altetra.othermodule.databinding.ItemDiscordBannerTextImgBindingImpl;

/**
 * Instances hold no fields and read only the static tables, so every instance answers every call
 * the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run 1 to 41 and must stay distinct and above zero. SparseIntArray.get returns 0 for
   * an absent key, so 0 is reserved to mean "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYABOUTAPP = 1;

  private static final int LAYOUT_ACTIVITYAPPCACHEPREVIEW = 2;

  private static final int LAYOUT_ACTIVITYAPPIMAGEANDMODELCACHE = 3;

  private static final int LAYOUT_ACTIVITYAPPSETTINGS = 4;

  private static final int LAYOUT_ACTIVITYLANGUAGESETTINGS = 5;

  private static final int LAYOUT_ACTIVITYMEASUREUNITS = 6;

  private static final int LAYOUT_ACTIVITYSPECIALVIDEODETAILS = 7;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 8;

  private static final int LAYOUT_ADAPTERCACHEITEM = 9;

  private static final int LAYOUT_ADAPTERMULTILANGUAGEITEM = 10;

  private static final int LAYOUT_DIALOGINFORMATIONQUESTIONNAIRECONGRATULATION = 11;

  private static final int LAYOUT_DIALOGMODELSORT = 12;

  private static final int LAYOUT_FRAGMENTCHILDINFORMATIONPIC = 13;

  private static final int LAYOUT_FRAGMENTCHILDINFORMATIONQUESTIONNAIRE = 14;

  private static final int LAYOUT_FRAGMENTCHILDINFORMATIONSPECIALVIDEO = 15;

  private static final int LAYOUT_FRAGMENTCHILDINFORMATIONVIDEO = 16;

  private static final int LAYOUT_ITEMDISCORDBANNERDEFAULT = 17;

  private static final int LAYOUT_ITEMGUIDVIDEO = 18;

  private static final int LAYOUT_QUESTIONHEAD = 19;

  private static final int LAYOUT_VIEWSPECIALVIDEOIMAGEVIEW = 20;

  private static final int LAYOUT_VIEWSPECIALVIDEOPART1 = 21;

  private static final int LAYOUT_VIEWSPECIALVIDEOPART3 = 22;

  /**
   * Local ids from 23 on continue the same gapless sequence. getDataBinder only switches on them,
   * so any distinct positive values would work as long as each constant, its put and its case
   * agree.
   */
  private static final int LAYOUT_ACTIVITYNEWGUIDINTRODUCE = 23;

  private static final int LAYOUT_ACTIVITYNEWGUIDMAIN = 24;

  private static final int LAYOUT_ACTIVITYNEWGUIDVIDEOWATCHAPART = 25;

  private static final int LAYOUT_ACTIVITYNEWGUIDVIDEOWATCHBPART = 26;

  private static final int LAYOUT_ACTIVITYNEWGUIDVIDEOWATCHFINISH = 27;

  private static final int LAYOUT_ACTIVITYNEWGUIDVIDEOWATCHMAIN = 28;

  private static final int LAYOUT_ACTIVITYQUESTION = 29;

  private static final int LAYOUT_FRAGMENTGUIDINTRODUCE1 = 30;

  private static final int LAYOUT_FRAGMENTGUIDINTRODUCE2 = 31;

  private static final int LAYOUT_FRAGMENTGUIDINTRODUCE3 = 32;

  private static final int LAYOUT_FRAGMENTGUIDVIDEOWATCHAPART1 = 33;

  private static final int LAYOUT_FRAGMENTGUIDVIDEOWATCHAPART2 = 34;

  private static final int LAYOUT_FRAGMENTGUIDVIDEOWATCHAPART3 = 35;

  private static final int LAYOUT_FRAGMENTGUIDVIDEOWATCHBPART1 = 36;

  private static final int LAYOUT_FRAGMENTGUIDVIDEOWATCHBPART2 = 37;

  private static final int LAYOUT_FRAGMENTGUIDVIDEOWATCHBPART3 = 38;

  private static final int LAYOUT_FRAGMENTGUIDVIDEOWATCHBPART4 = 39;

  private static final int LAYOUT_FRAGMENTHOMEINFORMATION = 40;

  /**
   * The highest local id, 41, equals the number of layouts. A new layout would take 42 and needs a
   * put below and a case in getDataBinder, or getDataBinder returns null for it without any error.
   */
  private static final int LAYOUT_ITEMDISCORDBANNERTEXTIMG = 41;

  /**
   * The capacity 41 equals the number of layouts entered below. It is only an initial size, so an
   * extra entry still fits.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(41);

  static {
    // Keys are the R.layout values that callers pass to getDataBinder, and values are the local
    // ids above. SparseIntArray keeps its keys sorted and finds them by binary search, so the
    // order of these puts does not change any lookup. If two keys were equal, the later put would
    // replace the earlier entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_app, LAYOUT_ACTIVITYABOUTAPP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_cache_preview, LAYOUT_ACTIVITYAPPCACHEPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_image_and_model_cache, LAYOUT_ACTIVITYAPPIMAGEANDMODELCACHE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_settings, LAYOUT_ACTIVITYAPPSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language_settings, LAYOUT_ACTIVITYLANGUAGESETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_measure_units, LAYOUT_ACTIVITYMEASUREUNITS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_special_video_details, LAYOUT_ACTIVITYSPECIALVIDEODETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_videoplayer, LAYOUT_ACTIVITYVIDEOPLAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_cache_item, LAYOUT_ADAPTERCACHEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_multi_language_item, LAYOUT_ADAPTERMULTILANGUAGEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_information_questionnaire_congratulation, LAYOUT_DIALOGINFORMATIONQUESTIONNAIRECONGRATULATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_model_sort, LAYOUT_DIALOGMODELSORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_child_information_pic, LAYOUT_FRAGMENTCHILDINFORMATIONPIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_child_information_questionnaire, LAYOUT_FRAGMENTCHILDINFORMATIONQUESTIONNAIRE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_child_information_special_video, LAYOUT_FRAGMENTCHILDINFORMATIONSPECIALVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_child_information_video, LAYOUT_FRAGMENTCHILDINFORMATIONVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discord_banner_default, LAYOUT_ITEMDISCORDBANNERDEFAULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_guid_video, LAYOUT_ITEMGUIDVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_head, LAYOUT_QUESTIONHEAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_special_video_image_view, LAYOUT_VIEWSPECIALVIDEOIMAGEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_special_video_part_1, LAYOUT_VIEWSPECIALVIDEOPART1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_special_video_part_3, LAYOUT_VIEWSPECIALVIDEOPART3);
        // The entries for local ids 23 to 41 follow the same pattern. Each layout needs this put,
        // a case in getDataBinder and a name in LayoutIdLookup. Without the put, getDataBinder
        // returns null, and without the name, getLayoutId returns 0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_guid_introduce, LAYOUT_ACTIVITYNEWGUIDINTRODUCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_guid_main, LAYOUT_ACTIVITYNEWGUIDMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_guid_video_watch_apart, LAYOUT_ACTIVITYNEWGUIDVIDEOWATCHAPART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_guid_video_watch_bpart, LAYOUT_ACTIVITYNEWGUIDVIDEOWATCHBPART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_guid_video_watch_finish, LAYOUT_ACTIVITYNEWGUIDVIDEOWATCHFINISH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_guid_video_watch_main, LAYOUT_ACTIVITYNEWGUIDVIDEOWATCHMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question, LAYOUT_ACTIVITYQUESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guid_introduce_1, LAYOUT_FRAGMENTGUIDINTRODUCE1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guid_introduce_2, LAYOUT_FRAGMENTGUIDINTRODUCE2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guid_introduce_3, LAYOUT_FRAGMENTGUIDINTRODUCE3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guid_video_watch_a_part_1, LAYOUT_FRAGMENTGUIDVIDEOWATCHAPART1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guid_video_watch_a_part_2, LAYOUT_FRAGMENTGUIDVIDEOWATCHAPART2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guid_video_watch_a_part_3, LAYOUT_FRAGMENTGUIDVIDEOWATCHAPART3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guid_video_watch_b_part_1, LAYOUT_FRAGMENTGUIDVIDEOWATCHBPART1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guid_video_watch_b_part_2, LAYOUT_FRAGMENTGUIDVIDEOWATCHBPART2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guid_video_watch_b_part_3, LAYOUT_FRAGMENTGUIDVIDEOWATCHBPART3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guid_video_watch_b_part_4, LAYOUT_FRAGMENTGUIDVIDEOWATCHBPART4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_information, LAYOUT_FRAGMENTHOMEINFORMATION);
        // Each put must pair a layout with the constant of the same name. For example, pairing
        // activity_question with 19 would send it to the question_head case, which expects
        // "layout/question_head_0" and would throw for a view tagged "layout/activity_question_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discord_banner_text_img, LAYOUT_ITEMDISCORDBANNERTEXTIMG);
  }

  /**
   * Each call builds a new list holding three new mapper instances, and the capacity 3 matches the
   * three adds. Lookups in this class return null or 0 for layouts outside its table, which leaves
   * those layouts for other mappers such as these.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.belnovik.libcore.DataBinderMapperImpl());
    result.add(new top.quanotra.mkbaselib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Only id 0 is registered in BrIdLookup, so convertBrIdToString(0) returns "_all". Any other id,
   * for example 5, returns null, because SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrIdLookup.brIdNames.get(localId);
  }

  /**
   * Resolution takes two steps: the layout id selects a local id, and the root view's tag must
   * then match the exact string for that layout. The result is a new binding built from the
   * component and the view, null for a layout this class does not know, or an exception when the
   * view has a missing or wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an id it does not hold. The check below therefore treats 0
    // as "not one of these layouts" and skips straight to the final return null, without reading
    // the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here. A known layout whose view
      // has no tag fails with a RuntimeException, while an unknown layout returns null even when
      // the view has no tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Every positive value the table can return, 1 to 41, has a
      // case, so a known layout either returns a binding or throws before reaching the final
      // return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTAPP: {
          // The comparison calls equals on the literal, so a tag that is not a String, or a String
          // for another layout, fails the test. For example, a view tagged
          // "layout/activity_app_settings_0" under activity_about_app ends in the exception below.
          if ("layout/activity_about_app_0".equals(tag)) {
            return new ActivityAboutAppBindingImpl(component, view);
          }
          // The message includes the received tag, so a mismatch between the layout id and the
          // view's tag shows which tag was found.
          throw new IllegalArgumentException("The tag for activity_about_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPCACHEPREVIEW: {
          if ("layout/activity_app_cache_preview_0".equals(tag)) {
            return new ActivityAppCachePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_cache_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPIMAGEANDMODELCACHE: {
          if ("layout/activity_app_image_and_model_cache_0".equals(tag)) {
            return new ActivityAppImageAndModelCacheBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_image_and_model_cache is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPSETTINGS: {
          if ("layout/activity_app_settings_0".equals(tag)) {
            return new ActivityAppSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGESETTINGS: {
          if ("layout/activity_language_settings_0".equals(tag)) {
            return new ActivityLanguageSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEASUREUNITS: {
          if ("layout/activity_measure_units_0".equals(tag)) {
            return new ActivityMeasureUnitsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_measure_units is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPECIALVIDEODETAILS: {
          if ("layout/activity_special_video_details_0".equals(tag)) {
            return new ActivitySpecialVideoDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_special_video_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAYER: {
          if ("layout/activity_videoplayer_0".equals(tag)) {
            return new ActivityVideoplayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_videoplayer is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCACHEITEM: {
          if ("layout/adapter_cache_item_0".equals(tag)) {
            return new AdapterCacheItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_cache_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMULTILANGUAGEITEM: {
          if ("layout/adapter_multi_language_item_0".equals(tag)) {
            return new AdapterMultiLanguageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_multi_language_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINFORMATIONQUESTIONNAIRECONGRATULATION: {
          if ("layout/dialog_information_questionnaire_congratulation_0".equals(tag)) {
            return new DialogInformationQuestionnaireCongratulationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_information_questionnaire_congratulation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMODELSORT: {
          if ("layout/dialog_model_sort_0".equals(tag)) {
            return new DialogModelSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_model_sort is invalid. Received: " + tag);
        }
        // From here on, each case follows the same shape: an exact tag match returns the new
        // binding, and anything else throws IllegalArgumentException for that layout name.
        case  LAYOUT_FRAGMENTCHILDINFORMATIONPIC: {
          if ("layout/fragment_child_information_pic_0".equals(tag)) {
            return new FragmentChildInformationPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_child_information_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHILDINFORMATIONQUESTIONNAIRE: {
          if ("layout/fragment_child_information_questionnaire_0".equals(tag)) {
            return new FragmentChildInformationQuestionnaireBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_child_information_questionnaire is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHILDINFORMATIONSPECIALVIDEO: {
          if ("layout/fragment_child_information_special_video_0".equals(tag)) {
            return new FragmentChildInformationSpecialVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_child_information_special_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHILDINFORMATIONVIDEO: {
          if ("layout/fragment_child_information_video_0".equals(tag)) {
            return new FragmentChildInformationVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_child_information_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISCORDBANNERDEFAULT: {
          if ("layout/item_discord_banner_default_0".equals(tag)) {
            return new ItemDiscordBannerDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_discord_banner_default is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGUIDVIDEO: {
          if ("layout/item_guid_video_0".equals(tag)) {
            return new ItemGuidVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_guid_video is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONHEAD: {
          if ("layout/question_head_0".equals(tag)) {
            return new QuestionHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_head is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSPECIALVIDEOIMAGEVIEW: {
          if ("layout/view_special_video_image_view_0".equals(tag)) {
            return new ViewSpecialVideoImageViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_special_video_image_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSPECIALVIDEOPART1: {
          if ("layout/view_special_video_part_1_0".equals(tag)) {
            return new ViewSpecialVideoPart1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_special_video_part_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSPECIALVIDEOPART3: {
          if ("layout/view_special_video_part_3_0".equals(tag)) {
            return new ViewSpecialVideoPart3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_special_video_part_3 is invalid. Received: " + tag);
        }
        // The tag strings in these cases are the same keys that LayoutIdLookup maps back to
        // R.layout values. For example, getLayoutId("layout/activity_new_guid_introduce_0")
        // returns the id that selects this case, and this case accepts that same tag.
        case  LAYOUT_ACTIVITYNEWGUIDINTRODUCE: {
          if ("layout/activity_new_guid_introduce_0".equals(tag)) {
            return new ActivityNewGuidIntroduceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_guid_introduce is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWGUIDMAIN: {
          if ("layout/activity_new_guid_main_0".equals(tag)) {
            return new ActivityNewGuidMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_guid_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWGUIDVIDEOWATCHAPART: {
          if ("layout/activity_new_guid_video_watch_apart_0".equals(tag)) {
            return new ActivityNewGuidVideoWatchApartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_guid_video_watch_apart is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWGUIDVIDEOWATCHBPART: {
          if ("layout/activity_new_guid_video_watch_bpart_0".equals(tag)) {
            return new ActivityNewGuidVideoWatchBpartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_guid_video_watch_bpart is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWGUIDVIDEOWATCHFINISH: {
          if ("layout/activity_new_guid_video_watch_finish_0".equals(tag)) {
            return new ActivityNewGuidVideoWatchFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_guid_video_watch_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWGUIDVIDEOWATCHMAIN: {
          if ("layout/activity_new_guid_video_watch_main_0".equals(tag)) {
            return new ActivityNewGuidVideoWatchMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_guid_video_watch_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTION: {
          if ("layout/activity_question_0".equals(tag)) {
            return new ActivityQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUIDINTRODUCE1: {
          if ("layout/fragment_guid_introduce_1_0".equals(tag)) {
            return new FragmentGuidIntroduce1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guid_introduce_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUIDINTRODUCE2: {
          if ("layout/fragment_guid_introduce_2_0".equals(tag)) {
            return new FragmentGuidIntroduce2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guid_introduce_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUIDINTRODUCE3: {
          if ("layout/fragment_guid_introduce_3_0".equals(tag)) {
            return new FragmentGuidIntroduce3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guid_introduce_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUIDVIDEOWATCHAPART1: {
          if ("layout/fragment_guid_video_watch_a_part_1_0".equals(tag)) {
            return new FragmentGuidVideoWatchAPart1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guid_video_watch_a_part_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUIDVIDEOWATCHAPART2: {
          if ("layout/fragment_guid_video_watch_a_part_2_0".equals(tag)) {
            return new FragmentGuidVideoWatchAPart2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guid_video_watch_a_part_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUIDVIDEOWATCHAPART3: {
          if ("layout/fragment_guid_video_watch_a_part_3_0".equals(tag)) {
            return new FragmentGuidVideoWatchAPart3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guid_video_watch_a_part_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUIDVIDEOWATCHBPART1: {
          if ("layout/fragment_guid_video_watch_b_part_1_0".equals(tag)) {
            return new FragmentGuidVideoWatchBPart1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guid_video_watch_b_part_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUIDVIDEOWATCHBPART2: {
          if ("layout/fragment_guid_video_watch_b_part_2_0".equals(tag)) {
            return new FragmentGuidVideoWatchBPart2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guid_video_watch_b_part_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUIDVIDEOWATCHBPART3: {
          if ("layout/fragment_guid_video_watch_b_part_3_0".equals(tag)) {
            return new FragmentGuidVideoWatchBPart3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guid_video_watch_b_part_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUIDVIDEOWATCHBPART4: {
          if ("layout/fragment_guid_video_watch_b_part_4_0".equals(tag)) {
            return new FragmentGuidVideoWatchBPart4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guid_video_watch_b_part_4 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEINFORMATION: {
          if ("layout/fragment_home_information_0".equals(tag)) {
            return new FragmentHomeInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_information is invalid. Received: " + tag);
        }
        // This is the last case, for local id 41. A new layout's case would follow the same tag
        // check and throw pattern.
        case  LAYOUT_ITEMDISCORDBANNERTEXTIMG: {
          if ("layout/item_discord_banner_text_img_0".equals(tag)) {
            return new ItemDiscordBannerTextImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_discord_banner_text_img is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. In that case the view
    // is not inspected at all.
    return null;
  }

  /**
   * Maps a tag string to its R.layout value, or to 0 when the tag is null or unknown. Callers can
   * therefore use 0 to mean "not found", and the same 0 rule applies to local ids in
   * getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 straight away, without a map lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIdsByName.get(tag);
    // The null test is needed before unboxing, because unboxing a null Integer would throw
    // NullPointerException. For example, "layout/activity_question_0" yields the activity_question
    // id, while "layout/unknown_0" yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Takes an array of views but inspects only the first one. The layout id is resolved through the
   * same table as the single-view overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is read only when at
    // least one element exists. A null element at index 0 is not guarded here.
    if(views == null || views.length == 0) {
      return null;
    }
    // An unknown layout id gives 0 here, just as in the single-view overload, and skips the tag
    // check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, the first view must carry a tag, or the call throws RuntimeException
      // with the same message as the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // After the tag check passes, this return of null is what every call of this overload ends
    // with.
    return null;
  }

  /**
   * The keys are the exact strings that getDataBinder compares against, and the values are the
   * same R.layout values that INTERNAL_LAYOUT_ID_LOOKUP holds as keys. A tag that getLayoutId
   * resolves therefore leads getDataBinder to the case that accepts that tag.
   */
  public static class LayoutIdLookup {
    /**
     * The capacity 41 matches the number of entries below. The map is public and mutable, so any
     * later put changes what getLayoutId returns.
     */
    public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(41);

    static {
      // Every name follows the form "layout/", then the layout name, then "_0", and must match the
      // string in the corresponding case character for character. A name that differs here would
      // make getLayoutId return 0 for a tag that getDataBinder still accepts.
      layoutIdsByName.put("layout/activity_about_app_0", R.layout.activity_about_app);
      layoutIdsByName.put("layout/activity_app_cache_preview_0", R.layout.activity_app_cache_preview);
      layoutIdsByName.put("layout/activity_app_image_and_model_cache_0", R.layout.activity_app_image_and_model_cache);
      layoutIdsByName.put("layout/activity_app_settings_0", R.layout.activity_app_settings);
      layoutIdsByName.put("layout/activity_language_settings_0", R.layout.activity_language_settings);
      layoutIdsByName.put("layout/activity_measure_units_0", R.layout.activity_measure_units);
      layoutIdsByName.put("layout/activity_special_video_details_0", R.layout.activity_special_video_details);
      layoutIdsByName.put("layout/activity_videoplayer_0", R.layout.activity_videoplayer);
      layoutIdsByName.put("layout/adapter_cache_item_0", R.layout.adapter_cache_item);
      layoutIdsByName.put("layout/adapter_multi_language_item_0", R.layout.adapter_multi_language_item);
      layoutIdsByName.put("layout/dialog_information_questionnaire_congratulation_0", R.layout.dialog_information_questionnaire_congratulation);
      layoutIdsByName.put("layout/dialog_model_sort_0", R.layout.dialog_model_sort);
      layoutIdsByName.put("layout/fragment_child_information_pic_0", R.layout.fragment_child_information_pic);
      layoutIdsByName.put("layout/fragment_child_information_questionnaire_0", R.layout.fragment_child_information_questionnaire);
      layoutIdsByName.put("layout/fragment_child_information_special_video_0", R.layout.fragment_child_information_special_video);
      layoutIdsByName.put("layout/fragment_child_information_video_0", R.layout.fragment_child_information_video);
      layoutIdsByName.put("layout/item_discord_banner_default_0", R.layout.item_discord_banner_default);
      layoutIdsByName.put("layout/item_guid_video_0", R.layout.item_guid_video);
      layoutIdsByName.put("layout/question_head_0", R.layout.question_head);
      layoutIdsByName.put("layout/view_special_video_image_view_0", R.layout.view_special_video_image_view);
      layoutIdsByName.put("layout/view_special_video_part_1_0", R.layout.view_special_video_part_1);
      layoutIdsByName.put("layout/view_special_video_part_3_0", R.layout.view_special_video_part_3);
      // The entries from here to the end cover the layouts with local ids 23 to 41, in the same
      // order as INTERNAL_LAYOUT_ID_LOOKUP. HashMap order does not affect lookups, so the order is
      // only for reading.
      layoutIdsByName.put("layout/activity_new_guid_introduce_0", R.layout.activity_new_guid_introduce);
      layoutIdsByName.put("layout/activity_new_guid_main_0", R.layout.activity_new_guid_main);
      layoutIdsByName.put("layout/activity_new_guid_video_watch_apart_0", R.layout.activity_new_guid_video_watch_apart);
      layoutIdsByName.put("layout/activity_new_guid_video_watch_bpart_0", R.layout.activity_new_guid_video_watch_bpart);
      layoutIdsByName.put("layout/activity_new_guid_video_watch_finish_0", R.layout.activity_new_guid_video_watch_finish);
      layoutIdsByName.put("layout/activity_new_guid_video_watch_main_0", R.layout.activity_new_guid_video_watch_main);
      layoutIdsByName.put("layout/activity_question_0", R.layout.activity_question);
      layoutIdsByName.put("layout/fragment_guid_introduce_1_0", R.layout.fragment_guid_introduce_1);
      layoutIdsByName.put("layout/fragment_guid_introduce_2_0", R.layout.fragment_guid_introduce_2);
      layoutIdsByName.put("layout/fragment_guid_introduce_3_0", R.layout.fragment_guid_introduce_3);
      layoutIdsByName.put("layout/fragment_guid_video_watch_a_part_1_0", R.layout.fragment_guid_video_watch_a_part_1);
      layoutIdsByName.put("layout/fragment_guid_video_watch_a_part_2_0", R.layout.fragment_guid_video_watch_a_part_2);
      layoutIdsByName.put("layout/fragment_guid_video_watch_a_part_3_0", R.layout.fragment_guid_video_watch_a_part_3);
      layoutIdsByName.put("layout/fragment_guid_video_watch_b_part_1_0", R.layout.fragment_guid_video_watch_b_part_1);
      layoutIdsByName.put("layout/fragment_guid_video_watch_b_part_2_0", R.layout.fragment_guid_video_watch_b_part_2);
      layoutIdsByName.put("layout/fragment_guid_video_watch_b_part_3_0", R.layout.fragment_guid_video_watch_b_part_3);
      layoutIdsByName.put("layout/fragment_guid_video_watch_b_part_4_0", R.layout.fragment_guid_video_watch_b_part_4);
      layoutIdsByName.put("layout/fragment_home_information_0", R.layout.fragment_home_information);
      // This is the 41st entry. A duplicate key added later would replace the earlier value rather
      // than add an entry.
      layoutIdsByName.put("layout/item_discord_banner_text_img_0", R.layout.item_discord_banner_text_img);
    }

    /**
     * The private constructor stops instances from being created. Everything is reached through
     * the static map.
     */
    private LayoutIdLookup() {
    }
  }

  /**
   * Holds the names that convertBrIdToString returns for ids. It is filled once when the class
   * initializes.
   */
  public static class BrIdLookup {
    /**
     * Capacity 1 matches the single entry put below. SparseArray grows on any later put, and since
     * the field is public, other code can add names.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);

    static {
      // Id 0 is the only entry, named "_all". Every other id has no name here.
      brIdNames.put(0, "_all");
    }

    /**
     * The private constructor stops instances from being created. brIdNames is used only through
     * static access.
     */
    private BrIdLookup() {
    }
  }
}
