/*
 * Picks the data binding class to build for each layout in this module. A layout resource id is
 * first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then
 * switches on that number, checks the root view's tag string and constructs the matching binding.
 * getLayoutId goes the other way, turning a tag string back into a resource id through
 * InnerLayoutIdLookup, so both tables must list the same 64 layouts under matching tags. The
 * tables are static, filled once when their class initializes and only read afterwards.
 */
package com.altetra.usermodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.altetra.usermodule.databinding.ActivityUserAccountSettingsBindingImpl;
import com.altetra.usermodule.databinding.MeVipNotProplanMonthBindingImpl;
import com.altetra.usermodule.databinding.ActivityUserInviteBindingImpl;
import com.altetra.usermodule.databinding.DialogCannotRecCodeBottomBindingImpl;
import com.altetra.usermodule.databinding.ItemUserInviteHistoryBindingImpl;
import com.altetra.usermodule.databinding.MeVipNotProplanYearActBindingImpl;
import com.altetra.usermodule.databinding.ActivityUserCannotReceiveCodeBindingImpl;
import com.altetra.usermodule.databinding.ActivityUserInviteHistoryBindingImpl;
import com.altetra.usermodule.databinding.DialogQuizQuestionResultBindingImpl;
import com.altetra.usermodule.databinding.ItemUserOrderBindingImpl;
import com.altetra.usermodule.databinding.MeVipNotProplanYearBlackfridayActivityBindingImpl;
import com.altetra.usermodule.databinding.ActivityUserChangeNameBindingImpl;
import com.altetra.usermodule.databinding.ActivityUserInviteSharePosterBindingImpl;
import com.altetra.usermodule.databinding.DialogQuizQuestionTwoResultBindingImpl;
import com.altetra.usermodule.databinding.ItemUserQuizQuestionFourBindingImpl;
import com.altetra.usermodule.databinding.MeVipNotProplanYearChristmasActivityBindingImpl;
import com.altetra.usermodule.databinding.ActivityUserChangePasswordBindingImpl;
import com.altetra.usermodule.databinding.ActivityUserLoginBindingImpl;
import com.altetra.usermodule.databinding.DialogUpgradeVipActBottomBindingImpl;
import com.altetra.usermodule.databinding.ItemUserQuizQuestionGifContentBindingImpl;
import com.altetra.usermodule.databinding.MeVipNotProplanYearOldUserDiscountBindingImpl;
import com.altetra.usermodule.databinding.ActivityUserChangePasswordVerifyOldPasswordBindingImpl;
import com.altetra.usermodule.databinding.ActivityUserLoginNewBindingImpl;
import com.altetra.usermodule.databinding.DialogUserRedeemBindingImpl;
import com.altetra.usermodule.databinding.ItemUserQuizQuestionImageContentBindingImpl;
import com.altetra.usermodule.databinding.MeVipProplanBindingImpl;
import com.altetra.usermodule.databinding.ActivityUserCouponsBindingImpl;
import com.altetra.usermodule.databinding.ActivityUserOrderBindingImpl;
import com.altetra.usermodule.databinding.DialogUserRedeemSuccessBindingImpl;
import com.altetra.usermodule.databinding.ItemUserQuizQuestionOneBindingImpl;
import com.altetra.usermodule.databinding.MeVipUserTopBindingImpl;
import com.altetra.usermodule.databinding.ActivityUserRecoveryPasswordBindingImpl;
import com.altetra.usermodule.databinding.FragmentUserInviteHistoryBindingImpl;
import com.altetra.usermodule.databinding.ActivityUserDeleteAccountBindingImpl;
import com.altetra.usermodule.databinding.ItemUserQuizQuestionThreeBindingImpl;
import com.altetra.usermodule.databinding.TabItemForInviteHistoryBindingImpl;
import com.altetra.usermodule.databinding.ActivityUserFeedbackBindingImpl;
import com.altetra.usermodule.databinding.ActivityUserRecoveryPasswordNewBindingImpl;
import com.altetra.usermodule.databinding.FragmentUserMineHomeBindingImpl;
import com.altetra.usermodule.databinding.ItemUserQuizQuestionTwoBindingImpl;
import com.altetra.usermodule.databinding.ActivityUserForgotPasswordBindingImpl;
import com.altetra.usermodule.databinding.ActivityUserRegisterBindingImpl;
import com.altetra.usermodule.databinding.FragmentUserMineHomeNewBindingImpl;
import com.altetra.usermodule.databinding.MeVipIconLyBindingImpl;
import com.altetra.usermodule.databinding.ActivityUserRegisterNewBindingImpl;
import com.altetra.usermodule.databinding.FragmentWelcomeLastBindingImpl;
import com.altetra.usermodule.databinding.ActivityUserForgotPasswordNewBindingImpl;
import com.altetra.usermodule.databinding.MeVipLyBindingImpl;
import com.altetra.usermodule.databinding.ActivityUserGuidNewVersionBindingImpl;
import com.altetra.usermodule.databinding.ActivityUserSendVerifyCodeBindingImpl;
import com.altetra.usermodule.databinding.FragmentWelcomeOneBindingImpl;
import com.altetra.usermodule.databinding.MeVipNotBaseplanBindingImpl;
import com.altetra.usermodule.databinding.ActivityUserGuideBindingImpl;
import com.altetra.usermodule.databinding.ActivityUserSendVerifyCodeNewBindingImpl;
import com.altetra.usermodule.databinding.FragmentWelcomeThreeBindingImpl;
import com.altetra.usermodule.databinding.MeVipNotLyBindingImpl;
import com.altetra.usermodule.databinding.ActivityUserGuideNewBindingImpl;
import com.altetra.usermodule.databinding.ActivityWebVersionBindingImpl;
import com.altetra.usermodule.databinding.FragmentWelcomeTwoBindingImpl;
import com.altetra.usermodule.databinding.ActivityGifPreviewBindingImpl;
import com.altetra.usermodule.databinding.ActivityUserFeedbackSubmitSuccessfullyBindingImpl;
import com.altetra.usermodule.databinding.ActivityUserQuizResultBindingImpl;
import com.altetra.usermodule.databinding.ActivityUserQuizRunningBindingImpl;
import com.altetra.usermodule.databinding.ActivityUserQuizWelcomeBindingImpl;

/**
 * There are no instance fields. Every method reads static tables or builds new objects, so
 * separate instances behave identically and share one state. For an unknown layout it answers null
 * from getDataBinder and 0 from getLayoutId rather than throwing, which leaves the next step to
 * the caller.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Values 1..59 follow the alphabetical order of the layout names; 60..64 were added after them. They must stay unique and
   * non-zero, because 0 is the miss value of INTERNAL_LAYOUT_ID_LOOKUP. Adding a layout needs five
   * things: a new constant, a put in the static block, a case in getDataBinder, a key in
   * InnerLayoutIdLookup and the binding import.
   */
  private static final int LAYOUT_ACTIVITYUSERACCOUNTSETTINGS = 1;

  /**
   * These numbers belong to this class alone and have no arithmetic relation to the R.layout
   * values they are paired with in the static block. They serve as the case labels of the switch
   * in getDataBinder, so two equal values would stop compilation there, while the same slip in the
   * static block would compile and go unnoticed.
   */
  private static final int LAYOUT_ACTIVITYUSERCANNOTRECEIVECODE = 2;

  private static final int LAYOUT_ACTIVITYUSERCHANGENAME = 3;

  private static final int LAYOUT_ACTIVITYUSERCHANGEPASSWORD = 4;

  private static final int LAYOUT_ACTIVITYUSERCHANGEPASSWORDVERIFYOLDPASSWORD = 5;

  private static final int LAYOUT_ACTIVITYUSERCOUPONS = 6;

  private static final int LAYOUT_ACTIVITYUSERDELETEACCOUNT = 7;

  private static final int LAYOUT_ACTIVITYUSERFEEDBACK = 8;

  private static final int LAYOUT_ACTIVITYUSERFORGOTPASSWORD = 9;

  private static final int LAYOUT_ACTIVITYUSERFORGOTPASSWORDNEW = 10;

  private static final int LAYOUT_ACTIVITYUSERGUIDNEWVERSION = 11;

  private static final int LAYOUT_ACTIVITYUSERGUIDE = 12;

  private static final int LAYOUT_ACTIVITYUSERGUIDENEW = 13;

  private static final int LAYOUT_ACTIVITYUSERINVITE = 14;

  private static final int LAYOUT_ACTIVITYUSERINVITEHISTORY = 15;

  private static final int LAYOUT_ACTIVITYUSERINVITESHAREPOSTER = 16;

  private static final int LAYOUT_ACTIVITYUSERLOGIN = 17;

  private static final int LAYOUT_ACTIVITYUSERLOGINNEW = 18;

  private static final int LAYOUT_ACTIVITYUSERORDER = 19;

  private static final int LAYOUT_ACTIVITYUSERRECOVERYPASSWORD = 20;

  private static final int LAYOUT_ACTIVITYUSERRECOVERYPASSWORDNEW = 21;

  private static final int LAYOUT_ACTIVITYUSERREGISTER = 22;

  private static final int LAYOUT_ACTIVITYUSERREGISTERNEW = 23;

  private static final int LAYOUT_ACTIVITYUSERSENDVERIFYCODE = 24;

  private static final int LAYOUT_ACTIVITYUSERSENDVERIFYCODENEW = 25;

  private static final int LAYOUT_ACTIVITYWEBVERSION = 26;

  /**
   * Layouts whose names begin with dialog_ take the run 27 through 32; their order in the switch
   * matches this numbering, though Java does not require that.
   */
  private static final int LAYOUT_DIALOGCANNOTRECCODEBOTTOM = 27;

  private static final int LAYOUT_DIALOGQUIZQUESTIONRESULT = 28;

  private static final int LAYOUT_DIALOGQUIZQUESTIONTWORESULT = 29;

  private static final int LAYOUT_DIALOGUPGRADEVIPACTBOTTOM = 30;

  private static final int LAYOUT_DIALOGUSERREDEEM = 31;

  private static final int LAYOUT_DIALOGUSERREDEEMSUCCESS = 32;

  /**
   * Layouts whose names begin with fragment_ take 33 through 39. Within this run the welcome pages
   * sort by name, so last, one, three and two get 36, 37, 38 and 39 rather than page order.
   */
  private static final int LAYOUT_FRAGMENTUSERINVITEHISTORY = 33;

  private static final int LAYOUT_FRAGMENTUSERMINEHOME = 34;

  private static final int LAYOUT_FRAGMENTUSERMINEHOMENEW = 35;

  private static final int LAYOUT_FRAGMENTWELCOMELAST = 36;

  private static final int LAYOUT_FRAGMENTWELCOMEONE = 37;

  private static final int LAYOUT_FRAGMENTWELCOMETHREE = 38;

  private static final int LAYOUT_FRAGMENTWELCOMETWO = 39;

  /**
   * Layouts whose names begin with item_ take 40 through 47, including the two quiz content items
   * at 43 and 44 between the numbered quiz question items.
   */
  private static final int LAYOUT_ITEMUSERINVITEHISTORY = 40;

  private static final int LAYOUT_ITEMUSERORDER = 41;

  private static final int LAYOUT_ITEMUSERQUIZQUESTIONFOUR = 42;

  private static final int LAYOUT_ITEMUSERQUIZQUESTIONGIFCONTENT = 43;

  private static final int LAYOUT_ITEMUSERQUIZQUESTIONIMAGECONTENT = 44;

  private static final int LAYOUT_ITEMUSERQUIZQUESTIONONE = 45;

  private static final int LAYOUT_ITEMUSERQUIZQUESTIONTHREE = 46;

  private static final int LAYOUT_ITEMUSERQUIZQUESTIONTWO = 47;

  /**
   * Layouts whose names begin with me_vip take the longest run, 48 through 58, eleven constants in
   * all, each with its own case and tag.
   */
  private static final int LAYOUT_MEVIPICONLY = 48;

  private static final int LAYOUT_MEVIPLY = 49;

  private static final int LAYOUT_MEVIPNOTBASEPLAN = 50;

  private static final int LAYOUT_MEVIPNOTLY = 51;

  private static final int LAYOUT_MEVIPNOTPROPLANMONTH = 52;

  private static final int LAYOUT_MEVIPNOTPROPLANYEARACT = 53;

  private static final int LAYOUT_MEVIPNOTPROPLANYEARBLACKFRIDAYACTIVITY = 54;

  private static final int LAYOUT_MEVIPNOTPROPLANYEARCHRISTMASACTIVITY = 55;

  private static final int LAYOUT_MEVIPNOTPROPLANYEAROLDUSERDISCOUNT = 56;

  private static final int LAYOUT_MEVIPPROPLAN = 57;

  private static final int LAYOUT_MEVIPUSERTOP = 58;

  /**
   * The tab item at 59 closes the sorted run, so a layout appended after it continues from 60
   * rather than slotting into the alphabetical block.
   */
  private static final int LAYOUT_TABITEMFORINVITEHISTORY = 59;

  /**
   * From here to 64 the names are not in sorted order relative to the block above, which is
   * harmless since lookups go by value, not by position.
   */
  private static final int LAYOUT_ACTIVITYGIFPREVIEW = 60;

  private static final int LAYOUT_ACTIVITYUSERFEEDBACKSUBMITSUCCESSFULLY = 61;

  private static final int LAYOUT_ACTIVITYUSERQUIZRESULT = 62;

  private static final int LAYOUT_ACTIVITYUSERQUIZRUNNING = 63;

  /**
   * 64 is the largest value, matching both the capacity given to INTERNAL_LAYOUT_ID_LOOKUP and the
   * 64 entries in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYUSERQUIZWELCOME = 64;

  /**
   * Capacity 64 matches the 64 puts below, one per constant.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(64);

  static {
    // This block has to come after the field declaration above: Java runs static initializers in
    // textual order, and naming the field earlier by its simple name would not compile. Keys are
    // resource ids and values the local constants. SparseIntArray keeps its keys sorted and finds
    // them by binary search, so the put order here does not affect lookups. A repeated key would
    // quietly replace the earlier value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_account_settings, LAYOUT_ACTIVITYUSERACCOUNTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_cannot_receive_code, LAYOUT_ACTIVITYUSERCANNOTRECEIVECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_change_name, LAYOUT_ACTIVITYUSERCHANGENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_change_password, LAYOUT_ACTIVITYUSERCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_change_password_verify_old_password, LAYOUT_ACTIVITYUSERCHANGEPASSWORDVERIFYOLDPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_coupons, LAYOUT_ACTIVITYUSERCOUPONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_delete_account, LAYOUT_ACTIVITYUSERDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_feedback, LAYOUT_ACTIVITYUSERFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_forgot_password, LAYOUT_ACTIVITYUSERFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_forgot_password_new, LAYOUT_ACTIVITYUSERFORGOTPASSWORDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_guid_new_version, LAYOUT_ACTIVITYUSERGUIDNEWVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_guide, LAYOUT_ACTIVITYUSERGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_guide_new, LAYOUT_ACTIVITYUSERGUIDENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_invite, LAYOUT_ACTIVITYUSERINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_invite_history, LAYOUT_ACTIVITYUSERINVITEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_invite_share_poster, LAYOUT_ACTIVITYUSERINVITESHAREPOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_login, LAYOUT_ACTIVITYUSERLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_login_new, LAYOUT_ACTIVITYUSERLOGINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_order, LAYOUT_ACTIVITYUSERORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_recovery_password, LAYOUT_ACTIVITYUSERRECOVERYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_recovery_password_new, LAYOUT_ACTIVITYUSERRECOVERYPASSWORDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_register, LAYOUT_ACTIVITYUSERREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_register_new, LAYOUT_ACTIVITYUSERREGISTERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_send_verify_code, LAYOUT_ACTIVITYUSERSENDVERIFYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_send_verify_code_new, LAYOUT_ACTIVITYUSERSENDVERIFYCODENEW);
    // The last activity_user_ or activity_web_ entry of the sorted run; the dialog entries that
    // follow map to 27 upward.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_version, LAYOUT_ACTIVITYWEBVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cannot_rec_code_bottom, LAYOUT_DIALOGCANNOTRECCODEBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_quiz_question_result, LAYOUT_DIALOGQUIZQUESTIONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_quiz_question_two_result, LAYOUT_DIALOGQUIZQUESTIONTWORESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_upgrade_vip_act_bottom, LAYOUT_DIALOGUPGRADEVIPACTBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_redeem, LAYOUT_DIALOGUSERREDEEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_redeem_success, LAYOUT_DIALOGUSERREDEEMSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_invite_history, LAYOUT_FRAGMENTUSERINVITEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_mine_home, LAYOUT_FRAGMENTUSERMINEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_mine_home_new, LAYOUT_FRAGMENTUSERMINEHOMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome_last, LAYOUT_FRAGMENTWELCOMELAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome_one, LAYOUT_FRAGMENTWELCOMEONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome_three, LAYOUT_FRAGMENTWELCOMETHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome_two, LAYOUT_FRAGMENTWELCOMETWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_invite_history, LAYOUT_ITEMUSERINVITEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_order, LAYOUT_ITEMUSERORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_quiz_question_four, LAYOUT_ITEMUSERQUIZQUESTIONFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_quiz_question_gif_content, LAYOUT_ITEMUSERQUIZQUESTIONGIFCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_quiz_question_image_content, LAYOUT_ITEMUSERQUIZQUESTIONIMAGECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_quiz_question_one, LAYOUT_ITEMUSERQUIZQUESTIONONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_quiz_question_three, LAYOUT_ITEMUSERQUIZQUESTIONTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_quiz_question_two, LAYOUT_ITEMUSERQUIZQUESTIONTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_vip_icon_ly, LAYOUT_MEVIPICONLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_vip_ly, LAYOUT_MEVIPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_vip_not_baseplan, LAYOUT_MEVIPNOTBASEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_vip_not_ly, LAYOUT_MEVIPNOTLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_vip_not_proplan_month, LAYOUT_MEVIPNOTPROPLANMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_vip_not_proplan_year_act, LAYOUT_MEVIPNOTPROPLANYEARACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_vip_not_proplan_year_blackfriday_activity, LAYOUT_MEVIPNOTPROPLANYEARBLACKFRIDAYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_vip_not_proplan_year_christmas_activity, LAYOUT_MEVIPNOTPROPLANYEARCHRISTMASACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_vip_not_proplan_year_old_user_discount, LAYOUT_MEVIPNOTPROPLANYEAROLDUSERDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_vip_proplan, LAYOUT_MEVIPPROPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_vip_user_top, LAYOUT_MEVIPUSERTOP);
    // Last entry of the sorted run at 59; the remaining five puts register the layouts numbered 60
    // through 64.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_item_for_invite_history, LAYOUT_TABITEMFORINVITEHISTORY);
    // The GIF preview layout has no user_ in its name, yet it is registered here exactly like the
    // others and gets value 60.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gif_preview, LAYOUT_ACTIVITYGIFPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_feedback_submit_successfully, LAYOUT_ACTIVITYUSERFEEDBACKSUBMITSUCCESSFULLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_quiz_result, LAYOUT_ACTIVITYUSERQUIZRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_quiz_running, LAYOUT_ACTIVITYUSERQUIZRUNNING);
    // Final put; after this line the table holds 64 pairs, none of them with value 0, so a 0 read
    // back always means the resource id is absent.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_quiz_welcome, LAYOUT_ACTIVITYUSERQUIZWELCOME);
  }

  /**
   * Builds the binding for one inflated layout root. It first translates layoutId into a local
   * constant, then requires the root view to carry the exact tag string expected for that layout
   * before constructing its binding class with the given component and view. Unknown layouts yield
   * null, a missing tag yields RuntimeException, and a wrong tag yields IllegalArgumentException,
   * so a non-null result always matches layoutId.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold. For example,
    // R.layout.me_vip_proplan reads back 57 and is routed to the LAYOUT_MEVIPPROPLAN case, while a
    // layout from another module reads 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored value lies in 1..64, so this test fails only for layouts not registered here.
    // Those skip the tag checks entirely and reach the final null return without touching the
    // view.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by the switch, so the null check and the string comparison
      // see the same object.
      final Object tag = view.getTag();
      if(tag == null) {
        // Raised before the switch, so a registered layout whose root was inflated without a tag
        // fails here rather than with a message naming the layout.
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding or throws, so no case falls through into the next
      // and none needs a break. The final return null below is reached only when localizedLayoutId
      // is 0.
      switch(localizedLayoutId) {
        // Worked example: layoutId R.layout.activity_user_account_settings maps to 1. Tag
        // "layout/activity_user_account_settings_0" builds ActivityUserAccountSettingsBindingImpl;
        // any other tag string throws, and the message quotes the received tag.
        case  LAYOUT_ACTIVITYUSERACCOUNTSETTINGS:
          // Comparing from the string literal means a tag that is not a String, for instance an
          // Integer, simply fails equals and lands on the exception.
          if ("layout/activity_user_account_settings_0".equals(tag)) {
            return new ActivityUserAccountSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_account_settings is invalid. Received: " + tag);
        case  LAYOUT_ACTIVITYUSERCANNOTRECEIVECODE:
          if ("layout/activity_user_cannot_receive_code_0".equals(tag)) {
            return new ActivityUserCannotReceiveCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_cannot_receive_code is invalid. Received: " + tag);
        case  LAYOUT_ACTIVITYUSERCHANGENAME:
          if ("layout/activity_user_change_name_0".equals(tag)) {
            return new ActivityUserChangeNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_change_name is invalid. Received: " + tag);
        case  LAYOUT_ACTIVITYUSERCHANGEPASSWORD:
          if ("layout/activity_user_change_password_0".equals(tag)) {
            return new ActivityUserChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_change_password is invalid. Received: " + tag);
        case  LAYOUT_ACTIVITYUSERCHANGEPASSWORDVERIFYOLDPASSWORD:
          if ("layout/activity_user_change_password_verify_old_password_0".equals(tag)) {
            return new ActivityUserChangePasswordVerifyOldPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_change_password_verify_old_password is invalid. Received: " + tag);
        case  LAYOUT_ACTIVITYUSERCOUPONS:
          if ("layout/activity_user_coupons_0".equals(tag)) {
            return new ActivityUserCouponsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_coupons is invalid. Received: " + tag);
        case  LAYOUT_ACTIVITYUSERDELETEACCOUNT:
          if ("layout/activity_user_delete_account_0".equals(tag)) {
            return new ActivityUserDeleteAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_delete_account is invalid. Received: " + tag);
        case  LAYOUT_ACTIVITYUSERFEEDBACK:
          if ("layout/activity_user_feedback_0".equals(tag)) {
            return new ActivityUserFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_feedback is invalid. Received: " + tag);
        case  LAYOUT_ACTIVITYUSERFORGOTPASSWORD:
          if ("layout/activity_user_forgot_password_0".equals(tag)) {
            return new ActivityUserForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_forgot_password is invalid. Received: " + tag);
        case  LAYOUT_ACTIVITYUSERFORGOTPASSWORDNEW:
          if ("layout/activity_user_forgot_password_new_0".equals(tag)) {
            return new ActivityUserForgotPasswordNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_forgot_password_new is invalid. Received: " + tag);
        case  LAYOUT_ACTIVITYUSERGUIDNEWVERSION:
          if ("layout/activity_user_guid_new_version_0".equals(tag)) {
            return new ActivityUserGuidNewVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_guid_new_version is invalid. Received: " + tag);
        // The guide layout and the guide_new layout below are separate entries with distinct tags,
        // so a root inflated from one is refused when passed with the other's layout id.
        case  LAYOUT_ACTIVITYUSERGUIDE:
          if ("layout/activity_user_guide_0".equals(tag)) {
            return new ActivityUserGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_guide is invalid. Received: " + tag);
        case  LAYOUT_ACTIVITYUSERGUIDENEW:
          if ("layout/activity_user_guide_new_0".equals(tag)) {
            return new ActivityUserGuideNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_guide_new is invalid. Received: " + tag);
        case  LAYOUT_ACTIVITYUSERINVITE:
          if ("layout/activity_user_invite_0".equals(tag)) {
            return new ActivityUserInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_invite is invalid. Received: " + tag);
        case  LAYOUT_ACTIVITYUSERINVITEHISTORY:
          if ("layout/activity_user_invite_history_0".equals(tag)) {
            return new ActivityUserInviteHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_invite_history is invalid. Received: " + tag);
        case  LAYOUT_ACTIVITYUSERINVITESHAREPOSTER:
          if ("layout/activity_user_invite_share_poster_0".equals(tag)) {
            return new ActivityUserInviteSharePosterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_invite_share_poster is invalid. Received: " + tag);
        case  LAYOUT_ACTIVITYUSERLOGIN:
          if ("layout/activity_user_login_0".equals(tag)) {
            return new ActivityUserLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_login is invalid. Received: " + tag);
        // Worked mismatch: passing R.layout.activity_user_login_new with a root tagged
        // "layout/activity_user_login_0" reaches this case, fails the equals test and throws "The
        // tag for activity_user_login_new is invalid. Received: layout/activity_user_login_0".
        case  LAYOUT_ACTIVITYUSERLOGINNEW:
          if ("layout/activity_user_login_new_0".equals(tag)) {
            return new ActivityUserLoginNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_login_new is invalid. Received: " + tag);
        case  LAYOUT_ACTIVITYUSERORDER:
          if ("layout/activity_user_order_0".equals(tag)) {
            return new ActivityUserOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_order is invalid. Received: " + tag);
        case  LAYOUT_ACTIVITYUSERRECOVERYPASSWORD:
          if ("layout/activity_user_recovery_password_0".equals(tag)) {
            return new ActivityUserRecoveryPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_recovery_password is invalid. Received: " + tag);
        case  LAYOUT_ACTIVITYUSERRECOVERYPASSWORDNEW:
          if ("layout/activity_user_recovery_password_new_0".equals(tag)) {
            return new ActivityUserRecoveryPasswordNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_recovery_password_new is invalid. Received: " + tag);
        case  LAYOUT_ACTIVITYUSERREGISTER:
          if ("layout/activity_user_register_0".equals(tag)) {
            return new ActivityUserRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_register is invalid. Received: " + tag);
        case  LAYOUT_ACTIVITYUSERREGISTERNEW:
          if ("layout/activity_user_register_new_0".equals(tag)) {
            return new ActivityUserRegisterNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_register_new is invalid. Received: " + tag);
        case  LAYOUT_ACTIVITYUSERSENDVERIFYCODE:
          if ("layout/activity_user_send_verify_code_0".equals(tag)) {
            return new ActivityUserSendVerifyCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_send_verify_code is invalid. Received: " + tag);
        case  LAYOUT_ACTIVITYUSERSENDVERIFYCODENEW:
          if ("layout/activity_user_send_verify_code_new_0".equals(tag)) {
            return new ActivityUserSendVerifyCodeNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_send_verify_code_new is invalid. Received: " + tag);
        case  LAYOUT_ACTIVITYWEBVERSION:
          if ("layout/activity_web_version_0".equals(tag)) {
            return new ActivityWebVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_version is invalid. Received: " + tag);
        case  LAYOUT_DIALOGCANNOTRECCODEBOTTOM:
          if ("layout/dialog_cannot_rec_code_bottom_0".equals(tag)) {
            return new DialogCannotRecCodeBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cannot_rec_code_bottom is invalid. Received: " + tag);
        // The two quiz result dialogs are separate layouts; the word two in the second name is
        // part of its tag, so the tags do not overlap.
        case  LAYOUT_DIALOGQUIZQUESTIONRESULT:
          if ("layout/dialog_quiz_question_result_0".equals(tag)) {
            return new DialogQuizQuestionResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_quiz_question_result is invalid. Received: " + tag);
        case  LAYOUT_DIALOGQUIZQUESTIONTWORESULT:
          if ("layout/dialog_quiz_question_two_result_0".equals(tag)) {
            return new DialogQuizQuestionTwoResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_quiz_question_two_result is invalid. Received: " + tag);
        case  LAYOUT_DIALOGUPGRADEVIPACTBOTTOM:
          if ("layout/dialog_upgrade_vip_act_bottom_0".equals(tag)) {
            return new DialogUpgradeVipActBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_upgrade_vip_act_bottom is invalid. Received: " + tag);
        case  LAYOUT_DIALOGUSERREDEEM:
          if ("layout/dialog_user_redeem_0".equals(tag)) {
            return new DialogUserRedeemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_redeem is invalid. Received: " + tag);
        case  LAYOUT_DIALOGUSERREDEEMSUCCESS:
          if ("layout/dialog_user_redeem_success_0".equals(tag)) {
            return new DialogUserRedeemSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_redeem_success is invalid. Received: " + tag);
        case  LAYOUT_FRAGMENTUSERINVITEHISTORY:
          if ("layout/fragment_user_invite_history_0".equals(tag)) {
            return new FragmentUserInviteHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_invite_history is invalid. Received: " + tag);
        case  LAYOUT_FRAGMENTUSERMINEHOME:
          if ("layout/fragment_user_mine_home_0".equals(tag)) {
            return new FragmentUserMineHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_mine_home is invalid. Received: " + tag);
        case  LAYOUT_FRAGMENTUSERMINEHOMENEW:
          if ("layout/fragment_user_mine_home_new_0".equals(tag)) {
            return new FragmentUserMineHomeNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_mine_home_new is invalid. Received: " + tag);
        case  LAYOUT_FRAGMENTWELCOMELAST:
          if ("layout/fragment_welcome_last_0".equals(tag)) {
            return new FragmentWelcomeLastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome_last is invalid. Received: " + tag);
        case  LAYOUT_FRAGMENTWELCOMEONE:
          if ("layout/fragment_welcome_one_0".equals(tag)) {
            return new FragmentWelcomeOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome_one is invalid. Received: " + tag);
        case  LAYOUT_FRAGMENTWELCOMETHREE:
          if ("layout/fragment_welcome_three_0".equals(tag)) {
            return new FragmentWelcomeThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome_three is invalid. Received: " + tag);
        case  LAYOUT_FRAGMENTWELCOMETWO:
          if ("layout/fragment_welcome_two_0".equals(tag)) {
            return new FragmentWelcomeTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome_two is invalid. Received: " + tag);
        case  LAYOUT_ITEMUSERINVITEHISTORY:
          if ("layout/item_user_invite_history_0".equals(tag)) {
            return new ItemUserInviteHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_invite_history is invalid. Received: " + tag);
        case  LAYOUT_ITEMUSERORDER:
          if ("layout/item_user_order_0".equals(tag)) {
            return new ItemUserOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_order is invalid. Received: " + tag);
        case  LAYOUT_ITEMUSERQUIZQUESTIONFOUR:
          if ("layout/item_user_quiz_question_four_0".equals(tag)) {
            return new ItemUserQuizQuestionFourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_quiz_question_four is invalid. Received: " + tag);
        // The GIF content item and the image content item below build different binding classes
        // although their tags differ only in one word.
        case  LAYOUT_ITEMUSERQUIZQUESTIONGIFCONTENT:
          if ("layout/item_user_quiz_question_gif_content_0".equals(tag)) {
            return new ItemUserQuizQuestionGifContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_quiz_question_gif_content is invalid. Received: " + tag);
        case  LAYOUT_ITEMUSERQUIZQUESTIONIMAGECONTENT:
          if ("layout/item_user_quiz_question_image_content_0".equals(tag)) {
            return new ItemUserQuizQuestionImageContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_quiz_question_image_content is invalid. Received: " + tag);
        case  LAYOUT_ITEMUSERQUIZQUESTIONONE:
          if ("layout/item_user_quiz_question_one_0".equals(tag)) {
            return new ItemUserQuizQuestionOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_quiz_question_one is invalid. Received: " + tag);
        case  LAYOUT_ITEMUSERQUIZQUESTIONTHREE:
          if ("layout/item_user_quiz_question_three_0".equals(tag)) {
            return new ItemUserQuizQuestionThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_quiz_question_three is invalid. Received: " + tag);
        case  LAYOUT_ITEMUSERQUIZQUESTIONTWO:
          if ("layout/item_user_quiz_question_two_0".equals(tag)) {
            return new ItemUserQuizQuestionTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_quiz_question_two is invalid. Received: " + tag);
        case  LAYOUT_MEVIPICONLY:
          if ("layout/me_vip_icon_ly_0".equals(tag)) {
            return new MeVipIconLyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_vip_icon_ly is invalid. Received: " + tag);
        case  LAYOUT_MEVIPLY:
          if ("layout/me_vip_ly_0".equals(tag)) {
            return new MeVipLyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_vip_ly is invalid. Received: " + tag);
        case  LAYOUT_MEVIPNOTBASEPLAN:
          if ("layout/me_vip_not_baseplan_0".equals(tag)) {
            return new MeVipNotBaseplanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_vip_not_baseplan is invalid. Received: " + tag);
        case  LAYOUT_MEVIPNOTLY:
          if ("layout/me_vip_not_ly_0".equals(tag)) {
            return new MeVipNotLyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_vip_not_ly is invalid. Received: " + tag);
        case  LAYOUT_MEVIPNOTPROPLANMONTH:
          if ("layout/me_vip_not_proplan_month_0".equals(tag)) {
            return new MeVipNotProplanMonthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_vip_not_proplan_month is invalid. Received: " + tag);
        case  LAYOUT_MEVIPNOTPROPLANYEARACT:
          if ("layout/me_vip_not_proplan_year_act_0".equals(tag)) {
            return new MeVipNotProplanYearActBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_vip_not_proplan_year_act is invalid. Received: " + tag);
        // Long tag strings are matched whole by equals; no prefix or pattern matching happens, so
        // the full name including _activity and the _0 suffix must match.
        case  LAYOUT_MEVIPNOTPROPLANYEARBLACKFRIDAYACTIVITY:
          if ("layout/me_vip_not_proplan_year_blackfriday_activity_0".equals(tag)) {
            return new MeVipNotProplanYearBlackfridayActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_vip_not_proplan_year_blackfriday_activity is invalid. Received: " + tag);
        case  LAYOUT_MEVIPNOTPROPLANYEARCHRISTMASACTIVITY:
          if ("layout/me_vip_not_proplan_year_christmas_activity_0".equals(tag)) {
            return new MeVipNotProplanYearChristmasActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_vip_not_proplan_year_christmas_activity is invalid. Received: " + tag);
        case  LAYOUT_MEVIPNOTPROPLANYEAROLDUSERDISCOUNT:
          if ("layout/me_vip_not_proplan_year_old_user_discount_0".equals(tag)) {
            return new MeVipNotProplanYearOldUserDiscountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_vip_not_proplan_year_old_user_discount is invalid. Received: " + tag);
        case  LAYOUT_MEVIPPROPLAN:
          if ("layout/me_vip_proplan_0".equals(tag)) {
            return new MeVipProplanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_vip_proplan is invalid. Received: " + tag);
        case  LAYOUT_MEVIPUSERTOP:
          if ("layout/me_vip_user_top_0".equals(tag)) {
            return new MeVipUserTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_vip_user_top is invalid. Received: " + tag);
        case  LAYOUT_TABITEMFORINVITEHISTORY:
          if ("layout/tab_item_for_invite_history_0".equals(tag)) {
            return new TabItemForInviteHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_item_for_invite_history is invalid. Received: " + tag);
        // First of the five cases appended after the sorted run; it behaves the same way and is
        // reached through value 60.
        case  LAYOUT_ACTIVITYGIFPREVIEW:
          if ("layout/activity_gif_preview_0".equals(tag)) {
            return new ActivityGifPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gif_preview is invalid. Received: " + tag);
        case  LAYOUT_ACTIVITYUSERFEEDBACKSUBMITSUCCESSFULLY:
          if ("layout/activity_user_feedback_submit_successfully_0".equals(tag)) {
            return new ActivityUserFeedbackSubmitSuccessfullyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_feedback_submit_successfully is invalid. Received: " + tag);
        case  LAYOUT_ACTIVITYUSERQUIZRESULT:
          if ("layout/activity_user_quiz_result_0".equals(tag)) {
            return new ActivityUserQuizResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_quiz_result is invalid. Received: " + tag);
        case  LAYOUT_ACTIVITYUSERQUIZRUNNING:
          if ("layout/activity_user_quiz_running_0".equals(tag)) {
            return new ActivityUserQuizRunningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_quiz_running is invalid. Received: " + tag);
        // Last case of the switch. Adding a layout after it means adding another case here with
        // its own tag check and binding constructor.
        case  LAYOUT_ACTIVITYUSERQUIZWELCOME:
          if ("layout/activity_user_quiz_welcome_0".equals(tag)) {
            return new ActivityUserQuizWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_quiz_welcome is invalid. Received: " + tag);
      }
    }
    // Reached only for layouts this mapper does not register, since every registered case returns
    // or throws. The null tells the caller that this mapper does not handle the layout.
    return null;
  }

  /**
   * Array form for a layout whose inflation produced several root views. None of the layouts
   * registered here has a case in this form, so a registered layout still has its first root's tag
   * checked and then gets null, and an unregistered one gets null directly.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before the lookup, so views[0] below is read only when at
    // least one element exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view form; 0 again means the layout is not registered here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is examined; the other elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same message as the single-view form, so the text alone does not tell which overload
        // raised it.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for both registered and unregistered layouts whenever the tag check passes, so this
    // overload returns null in every non-throwing path.
    return null;
  }

  /**
   * Maps a root tag string to the layout resource id it belongs to, the inverse of the tag check
   * in getDataBinder. The returned value is an R.layout id, not one of the LAYOUT_ constants, and
   * can be passed straight back to getDataBinder as layoutId.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0 without touching the map, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Exact string lookup: "layout/me_vip_proplan_0" yields R.layout.me_vip_proplan, while
    // "layout/me_vip_proplan_1" or a tag without the layout/ prefix yields null here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing because returning a null Integer as int would throw
    // NullPointerException; absent tags therefore come back as 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered for a binding variable id. Only id 0 is registered, so every other
   * id returns null, because SparseArray.get yields null for a key it does not hold.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No fallback or exception is applied; whatever the table holds, including null, is returned
    // unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of other modules and libraries that sit beside this one. Each call builds a
   * fresh list with four new mapper instances; nothing is cached, so callers that need the list
   * repeatedly should keep the result.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 equals the four adds below, so the list never has to grow while it is being
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The first dependency is the data binding library's own base adapters mapper. The three
    // entries after it are mappers of other modules, each built with its no-argument constructor.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.belnovik.libcore.DataBinderMapperImpl());
    result.add(new com.jalsalix.commonui.DataBinderMapperImpl());
    result.add(new top.quanotra.mkbaselib.DataBinderMapperImpl());
    // The list is a plain ArrayList handed back to the caller, who may modify it without affecting
    // later calls.
    return result;
  }

  /**
   * Holds the names of binding variable ids used by convertBrIdToString. It is public and static,
   * so other code can read or change sKeys directly.
   */
  public static class InnerBrLookup {
    /**
     * Initial capacity 1 matches the single put in the static block below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is stored under the name _all; this is the only entry, so convertBrIdToString can
      // resolve nothing but 0.
      sKeys.put(0, "_all");
    }

    /**
     * The private constructor blocks instantiation; the class serves only as a holder for its
     * static table.
     */
    private InnerBrLookup() {}
  }

  /**
   * Tag string to layout resource id lookup. Its 64 entries correspond one for one with
   * INTERNAL_LAYOUT_ID_LOOKUP, and each tag has the form "layout/" + layout name + "_0".
   */
  public static class InnerLayoutIdLookup {
    /**
     * Initial capacity 64 under HashMap's default 0.75 load factor gives a threshold of 48, so the
     * 49th put grows the table once to 128 buckets; lookups behave the same either way.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(64);

    static {
      // Keys are complete tag strings and values resource ids, the reverse direction of
      // INTERNAL_LAYOUT_ID_LOOKUP. Each tag here must equal the literal that getDataBinder
      // compares for the same layout, or a root tag would resolve here but be refused there.
      sKeys.put("layout/activity_user_account_settings_0", com.altetra.usermodule.R.layout.activity_user_account_settings);
      sKeys.put("layout/activity_user_cannot_receive_code_0", com.altetra.usermodule.R.layout.activity_user_cannot_receive_code);
      sKeys.put("layout/activity_user_change_name_0", com.altetra.usermodule.R.layout.activity_user_change_name);
      sKeys.put("layout/activity_user_change_password_0", com.altetra.usermodule.R.layout.activity_user_change_password);
      sKeys.put("layout/activity_user_change_password_verify_old_password_0", com.altetra.usermodule.R.layout.activity_user_change_password_verify_old_password);
      sKeys.put("layout/activity_user_coupons_0", com.altetra.usermodule.R.layout.activity_user_coupons);
      sKeys.put("layout/activity_user_delete_account_0", com.altetra.usermodule.R.layout.activity_user_delete_account);
      sKeys.put("layout/activity_user_feedback_0", com.altetra.usermodule.R.layout.activity_user_feedback);
      sKeys.put("layout/activity_user_forgot_password_0", com.altetra.usermodule.R.layout.activity_user_forgot_password);
      sKeys.put("layout/activity_user_forgot_password_new_0", com.altetra.usermodule.R.layout.activity_user_forgot_password_new);
      sKeys.put("layout/activity_user_guid_new_version_0", com.altetra.usermodule.R.layout.activity_user_guid_new_version);
      sKeys.put("layout/activity_user_guide_0", com.altetra.usermodule.R.layout.activity_user_guide);
      sKeys.put("layout/activity_user_guide_new_0", com.altetra.usermodule.R.layout.activity_user_guide_new);
      sKeys.put("layout/activity_user_invite_0", com.altetra.usermodule.R.layout.activity_user_invite);
      sKeys.put("layout/activity_user_invite_history_0", com.altetra.usermodule.R.layout.activity_user_invite_history);
      sKeys.put("layout/activity_user_invite_share_poster_0", com.altetra.usermodule.R.layout.activity_user_invite_share_poster);
      sKeys.put("layout/activity_user_login_0", com.altetra.usermodule.R.layout.activity_user_login);
      sKeys.put("layout/activity_user_login_new_0", com.altetra.usermodule.R.layout.activity_user_login_new);
      sKeys.put("layout/activity_user_order_0", com.altetra.usermodule.R.layout.activity_user_order);
      sKeys.put("layout/activity_user_recovery_password_0", com.altetra.usermodule.R.layout.activity_user_recovery_password);
      sKeys.put("layout/activity_user_recovery_password_new_0", com.altetra.usermodule.R.layout.activity_user_recovery_password_new);
      sKeys.put("layout/activity_user_register_0", com.altetra.usermodule.R.layout.activity_user_register);
      sKeys.put("layout/activity_user_register_new_0", com.altetra.usermodule.R.layout.activity_user_register_new);
      sKeys.put("layout/activity_user_send_verify_code_0", com.altetra.usermodule.R.layout.activity_user_send_verify_code);
      sKeys.put("layout/activity_user_send_verify_code_new_0", com.altetra.usermodule.R.layout.activity_user_send_verify_code_new);
      sKeys.put("layout/activity_web_version_0", com.altetra.usermodule.R.layout.activity_web_version);
      sKeys.put("layout/dialog_cannot_rec_code_bottom_0", com.altetra.usermodule.R.layout.dialog_cannot_rec_code_bottom);
      sKeys.put("layout/dialog_quiz_question_result_0", com.altetra.usermodule.R.layout.dialog_quiz_question_result);
      sKeys.put("layout/dialog_quiz_question_two_result_0", com.altetra.usermodule.R.layout.dialog_quiz_question_two_result);
      sKeys.put("layout/dialog_upgrade_vip_act_bottom_0", com.altetra.usermodule.R.layout.dialog_upgrade_vip_act_bottom);
      sKeys.put("layout/dialog_user_redeem_0", com.altetra.usermodule.R.layout.dialog_user_redeem);
      sKeys.put("layout/dialog_user_redeem_success_0", com.altetra.usermodule.R.layout.dialog_user_redeem_success);
      sKeys.put("layout/fragment_user_invite_history_0", com.altetra.usermodule.R.layout.fragment_user_invite_history);
      sKeys.put("layout/fragment_user_mine_home_0", com.altetra.usermodule.R.layout.fragment_user_mine_home);
      sKeys.put("layout/fragment_user_mine_home_new_0", com.altetra.usermodule.R.layout.fragment_user_mine_home_new);
      sKeys.put("layout/fragment_welcome_last_0", com.altetra.usermodule.R.layout.fragment_welcome_last);
      sKeys.put("layout/fragment_welcome_one_0", com.altetra.usermodule.R.layout.fragment_welcome_one);
      sKeys.put("layout/fragment_welcome_three_0", com.altetra.usermodule.R.layout.fragment_welcome_three);
      sKeys.put("layout/fragment_welcome_two_0", com.altetra.usermodule.R.layout.fragment_welcome_two);
      sKeys.put("layout/item_user_invite_history_0", com.altetra.usermodule.R.layout.item_user_invite_history);
      sKeys.put("layout/item_user_order_0", com.altetra.usermodule.R.layout.item_user_order);
      sKeys.put("layout/item_user_quiz_question_four_0", com.altetra.usermodule.R.layout.item_user_quiz_question_four);
      sKeys.put("layout/item_user_quiz_question_gif_content_0", com.altetra.usermodule.R.layout.item_user_quiz_question_gif_content);
      sKeys.put("layout/item_user_quiz_question_image_content_0", com.altetra.usermodule.R.layout.item_user_quiz_question_image_content);
      sKeys.put("layout/item_user_quiz_question_one_0", com.altetra.usermodule.R.layout.item_user_quiz_question_one);
      sKeys.put("layout/item_user_quiz_question_three_0", com.altetra.usermodule.R.layout.item_user_quiz_question_three);
      sKeys.put("layout/item_user_quiz_question_two_0", com.altetra.usermodule.R.layout.item_user_quiz_question_two);
      sKeys.put("layout/me_vip_icon_ly_0", com.altetra.usermodule.R.layout.me_vip_icon_ly);
      sKeys.put("layout/me_vip_ly_0", com.altetra.usermodule.R.layout.me_vip_ly);
      sKeys.put("layout/me_vip_not_baseplan_0", com.altetra.usermodule.R.layout.me_vip_not_baseplan);
      sKeys.put("layout/me_vip_not_ly_0", com.altetra.usermodule.R.layout.me_vip_not_ly);
      sKeys.put("layout/me_vip_not_proplan_month_0", com.altetra.usermodule.R.layout.me_vip_not_proplan_month);
      sKeys.put("layout/me_vip_not_proplan_year_act_0", com.altetra.usermodule.R.layout.me_vip_not_proplan_year_act);
      sKeys.put("layout/me_vip_not_proplan_year_blackfriday_activity_0", com.altetra.usermodule.R.layout.me_vip_not_proplan_year_blackfriday_activity);
      sKeys.put("layout/me_vip_not_proplan_year_christmas_activity_0", com.altetra.usermodule.R.layout.me_vip_not_proplan_year_christmas_activity);
      sKeys.put("layout/me_vip_not_proplan_year_old_user_discount_0", com.altetra.usermodule.R.layout.me_vip_not_proplan_year_old_user_discount);
      sKeys.put("layout/me_vip_proplan_0", com.altetra.usermodule.R.layout.me_vip_proplan);
      sKeys.put("layout/me_vip_user_top_0", com.altetra.usermodule.R.layout.me_vip_user_top);
      sKeys.put("layout/tab_item_for_invite_history_0", com.altetra.usermodule.R.layout.tab_item_for_invite_history);
      // Same order as the static block of the outer class, so the five later layouts are again the
      // last five entries; HashMap does not depend on that order.
      sKeys.put("layout/activity_gif_preview_0", com.altetra.usermodule.R.layout.activity_gif_preview);
      sKeys.put("layout/activity_user_feedback_submit_successfully_0", com.altetra.usermodule.R.layout.activity_user_feedback_submit_successfully);
      sKeys.put("layout/activity_user_quiz_result_0", com.altetra.usermodule.R.layout.activity_user_quiz_result);
      sKeys.put("layout/activity_user_quiz_running_0", com.altetra.usermodule.R.layout.activity_user_quiz_running);
      // The 64th entry; after it the map and INTERNAL_LAYOUT_ID_LOOKUP cover the same set of
      // layouts.
      sKeys.put("layout/activity_user_quiz_welcome_0", com.altetra.usermodule.R.layout.activity_user_quiz_welcome);
    }

    /**
     * Like InnerBrLookup, this class cannot be instantiated, and its sKeys map is public and
     * mutable to any code that can see it.
     */
    private InnerLayoutIdLookup() {}
  }
}
