/*
 * View binding for the login-failure dialog: bind looks up eight child views by id in a fixed
 * order and stores them with the ConstraintLayout root. llCancel is not looked up; it is the root
 * view itself, so llCancel and getRoot() return the same object. Both inflate overloads finish in
 * bind, so a layout lacking any of the eight ids raises a NullPointerException naming the first
 * one missing.
 */
package top.quanotra.mkbaselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.quanotra.mkbaselib.R;

/**
 * @noinspection ALL
 */
public final class MkBaseLibDialogLoginFailureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final ConstraintLayout llCancel;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View view2;

  /**
   * Private, so bind is the only way to build an instance and every field has been found before
   * construction.
   */
  private MkBaseLibDialogLoginFailureBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLl, @NonNull View line, @NonNull View line1,
      @NonNull ConstraintLayout llCancel, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvTitle, @NonNull View view2) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.line = line;
    this.line1 = line1;
    this.llCancel = llCancel;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MkBaseLibDialogLoginFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MkBaseLibDialogLoginFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout params; attaching is left to the
    // flag below.
    View root = inflater.inflate(R.layout.mk_base_lib_dialog_login_failure, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MkBaseLibDialogLoginFailureBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it identifies the missing view.
    int id;
    missingId: {
      // Lookups run in field order and the first failure ends the scan; for example, if line and
      // tv_title were both missing, only line would be reported.
      id = R.id.content_ll;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // The root view itself is the cancel layout
      ConstraintLayout llCancel = (ConstraintLayout) rootView;

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // rootView is cast twice, for llCancel and for the root field, and both refer to the same
      // view; a root that is not a ConstraintLayout has already thrown ClassCastException at the
      // llCancel cast.
      return new MkBaseLibDialogLoginFailureBinding((ConstraintLayout) rootView, contentLl, line,
          line1, llCancel, tvCancel, tvConfirm, tvContent, tvTitle, view2);
    }
    // Gives a message such as one ending in :id/tv_title, so the failing view is named rather than
    // shown as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
