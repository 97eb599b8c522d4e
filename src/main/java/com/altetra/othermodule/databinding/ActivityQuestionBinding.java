/*
 * Holds the eleven views with ids in the activity_question layout as typed fields, among them a
 * QuestionViewPager, an RTextView from a third-party widget library, and several AppCompat text
 * and LinearLayoutCompat views. The static inflate and bind methods give the layout id to
 * ViewDataBinding, and the concrete ActivityQuestionBindingImpl below supplies the views. That
 * subclass finds each view by its slot number and passes it back through the protected
 * constructor. The root LinearLayout has no field here; callers reach it through getRoot.
 */
package com.altetra.othermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.othermodule.R;
import com.altetra.othermodule.widget.QuestionViewPager;
import com.ruffian.library.widget.RTextView;

public abstract class ActivityQuestionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView headerTitleOne;

  @NonNull
  public final AppCompatTextView headerTitleTwo;

  @NonNull
  public final AppCompatTextView headerTitleTxt;

  /**
   * Typed as the library's RTextView rather than a platform TextView, so callers can use that
   * class's own methods without a cast.
   */
  @NonNull
  public final RTextView next;

  @NonNull
  public final QuestionViewPager questionViewpager;

  @NonNull
  public final AppCompatTextView tvParentTitle;

  @NonNull
  public final View viewFakeStatusBar;

  @NonNull
  public final AppCompatImageView welcomeClose;

  @NonNull
  public final AppCompatTextView welcomeContext;

  @NonNull
  public final LinearLayoutCompat welcomeProgressLy;

  @NonNull
  public final LinearLayoutCompat welcomeTitle;

  /**
   * Parameters come in alphabetical field order, not in the slot order of
   * ActivityQuestionBindingImpl. For example, headerTitleOne is first here but sits in slot 6
   * there, and next is fourth here but sits in slot 11.
   */
  protected ActivityQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView headerTitleOne, AppCompatTextView headerTitleTwo,
      AppCompatTextView headerTitleTxt, RTextView next, QuestionViewPager questionViewpager,
      AppCompatTextView tvParentTitle, View viewFakeStatusBar, AppCompatImageView welcomeClose,
      AppCompatTextView welcomeContext, LinearLayoutCompat welcomeProgressLy,
      LinearLayoutCompat welcomeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitleOne = headerTitleOne;
    this.headerTitleTwo = headerTitleTwo;
    this.headerTitleTxt = headerTitleTxt;
    this.next = next;
    this.questionViewpager = questionViewpager;
    this.tvParentTitle = tvParentTitle;
    this.viewFakeStatusBar = viewFakeStatusBar;
    this.welcomeClose = welcomeClose;
    this.welcomeContext = welcomeContext;
    this.welcomeProgressLy = welcomeProgressLy;
    this.welcomeTitle = welcomeTitle;
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument lets a caller supply its own DataBindingComponent instead of the
    // default. Because this layout has no binding expressions, the component has nothing to
    // affect.
    return ViewDataBinding.<ActivityQuestionBinding>inflateInternal(inflater, R.layout.activity_question, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, which suits handing the result to an
    // activity's setContentView.
    return ViewDataBinding.<ActivityQuestionBinding>inflateInternal(inflater, R.layout.activity_question, null, false, component);
  }

  public static ActivityQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding already stored on view, or builds one. The cast fails unless view came
    // from activity_question.
    return (ActivityQuestionBinding)bind(component, view, R.layout.activity_question);
  }
}
