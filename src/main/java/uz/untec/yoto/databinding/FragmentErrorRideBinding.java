/*
 * Gives typed access to the views of the fragment_error_ride layout, either by inflating that
 * layout or by wrapping a root that is already inflated. Both inflate overloads end in bind, which
 * looks up each required child by id, stops at the first one that is absent, and reports it by
 * resource name in a NullPointerException. The root is cast to ConstraintLayout and passed as both
 * rootView and flContainer, so getRoot() and flContainer are the same object.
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

public final class FragmentErrorRideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton btnStopRideWhenError;

  @NonNull
  public final ConstraintLayout flContainer;

  @NonNull
  public final RippleBackground ripple;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so every public field
   * is set once and never holds null.
   */
  private FragmentErrorRideBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnStopRideWhenError, @NonNull ConstraintLayout flContainer,
      @NonNull RippleBackground ripple, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnStopRideWhenError = btnStopRideWhenError;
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
  public static FragmentErrorRideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new root stays detached and no parent is available to
    // supply layout params while inflating.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrorRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated with attach set to false and then added by hand when asked.
    // Passing true with a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_error_ride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorRideBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnStopRideWhenError;
      CustomButton btnStopRideWhenError = ViewBindings.findChildViewById(rootView, id);
      if (btnStopRideWhenError == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and only after the button check passes. A root
      // that is not a ConstraintLayout throws ClassCastException here instead of the missing-view
      // exception.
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

      return new FragmentErrorRideBinding((ConstraintLayout) rootView, btnStopRideWhenError,
          flContainer, ripple, tvSubTitle, tvTitle);
    }
    // id still holds the lookup that failed. If ripple and tvTitle are both absent, the block
    // exits at ripple, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
