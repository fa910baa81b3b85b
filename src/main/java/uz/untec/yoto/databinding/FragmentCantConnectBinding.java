/*
 * Gives typed access to the connection-failure screen: a ConstraintLayout root with title and
 * subtitle texts, a retry TextView, a stop CustomButton and a RippleBackground. Inflation ends in
 * bind, which resolves the five children by id in order and uses the root itself as flContainer.
 * The binding is constructed only after every lookup succeeds. The first absent view raises a
 * NullPointerException carrying its resource name.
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

public final class FragmentCantConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final CustomButton btnStop;

  /**
   * Holds the root view, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout flContainer;

  @NonNull
  public final RippleBackground ripple;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentCantConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnRetry, @NonNull CustomButton btnStop,
      @NonNull ConstraintLayout flContainer, @NonNull RippleBackground ripple,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.btnStop = btnStop;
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
  public static FragmentCantConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCantConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root proper layout params without adding it.
    // The addView below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cant_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCantConnectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // If btnRetry and btnStop are found but ripple is absent, id equals R.id.ripple at the break.
    // The error then names ripple, and neither the subtitle nor the title is searched.
    missingId: {
      id = R.id.btnRetry;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btnStop;
      CustomButton btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      // Cast from the root between the btnStop and ripple lookups. A root of another type throws
      // ClassCastException before ripple is searched.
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

      return new FragmentCantConnectBinding((ConstraintLayout) rootView, btnRetry, btnStop,
          flContainer, ripple, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
