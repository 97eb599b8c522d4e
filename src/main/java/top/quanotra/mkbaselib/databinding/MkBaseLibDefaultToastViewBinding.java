/*
 * View binding for the default toast layout, holding its ConstraintLayout root and one text view.
 * Both inflate overloads finish in bind, which throws a NullPointerException naming
 * tv_content_custom if that view is absent.
 */
package top.quanotra.mkbaselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
public final class MkBaseLibDefaultToastViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvContentCustom;

  private MkBaseLibDefaultToastViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvContentCustom) {
    this.rootView = rootView;
    this.tvContentCustom = tvContentCustom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MkBaseLibDefaultToastViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MkBaseLibDefaultToastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout params while leaving the actual
    // attaching to the flag below.
    View root = inflater.inflate(R.layout.mk_base_lib_default_toast_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MkBaseLibDefaultToastViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_content_custom;
      AppCompatTextView tvContentCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCustom == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new MkBaseLibDefaultToastViewBinding((ConstraintLayout) rootView, tvContentCustom);
    }
    // id still holds R.id.tv_content_custom here, the only lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
