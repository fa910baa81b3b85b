/*
 * Gives typed, non-null access to the first-time profile screen's views, built by the same
 * inflate-then-bind path as the other bindings. bind resolves five required ids in order and
 * throws on the first missing one, so every public field is set once construction succeeds.
 */
package uz.untec.yoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.untec.yoto.R;
import uz.untec.yoto.utils.views.CustomButton;

/**
 * Binds activity_profile_first_time: a LinearLayout root with the name field, language row, next
 * button and skip link.
 */
public final class ActivityProfileFirstTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * CustomButton is a project view; the view under btnNext must be one, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final CustomButton btnNext;

  @NonNull
  public final EditText etYourName;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvSkip;

  private ActivityProfileFirstTimeBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnNext, @NonNull EditText etYourName, @NonNull TextView tvLanguage,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etYourName = etYourName;
    this.tvLanguage = tvLanguage;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileFirstTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are ignored; call the three-argument
    // overload with the intended parent to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileFirstTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root; attaching, when
    // asked, is done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_profile_first_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileFirstTimeBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view is named in the exception.
    int id;
    // The five lookups run in field order; the first null breaks to the throw, so later ids are
    // never checked.
    missingId: {
      id = R.id.btnNext;
      CustomButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etYourName;
      EditText etYourName = ViewBindings.findChildViewById(rootView, id);
      if (etYourName == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; for any other view type it throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityProfileFirstTimeBinding((LinearLayout) rootView, btnNext, etYourName,
          tvLanguage, tvPhoneNumber, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
