/*
 * Keeps typed references to the views of the fragment_turnon_ble layout: two title TextViews, a
 * cancel TextView, a CustomButton, a RippleBackground and the ConstraintLayout root. Either
 * inflate overload builds the layout and hands its root to bind. bind looks up each child by id
 * and constructs the binding only when every child exists.
 */
package uz.untec.yoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skyfishjy.library.RippleBackground;

import uz.untec.yoto.R;
import uz.untec.yoto.utils.views.CustomButton;

public final class FragmentTurnonBleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final CustomButton btnSettings;

  /**
   * This is the root view itself, not a child: bind casts rootView into this field, so flContainer
   * and getRoot() return one instance.
   */
  @NonNull
  public final ConstraintLayout flContainer;

  @NonNull
  public final RippleBackground ripple;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentTurnonBleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull CustomButton btnSettings,
      @NonNull ConstraintLayout flContainer, @NonNull RippleBackground ripple,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSettings = btnSettings;
    this.flContainer = flContainer;
    this.ripple = ripple;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTurnonBleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTurnonBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without attaching; attaching is left to addView below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_turnon_ble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTurnonBleBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to that view's id, so the first
    // absent child in lookup order is reported; if tvSubTitle and tvTitle are both missing, the
    // message names tvSubTitle.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      CustomButton btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      // This view is taken by a cast rather than a lookup, so it needs no missing-id check; a root
      // that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout flContainer = (ConstraintLayout) rootView;

      id = R.id.ripple;
      RippleBackground ripple = ViewBindings.findChildViewById(rootView, id);
      if (ripple == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentTurnonBleBinding((ConstraintLayout) rootView, btnCancel, btnSettings,
          flContainer, ripple, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
