/*
 * Gives typed access to the fragment_menu layout: a FrameLayout root holding one image view, eight
 * LinearLayout rows and one text view. Both inflate overloads create the tree and pass it to bind.
 * bind checks the ten children one after another and throws NullPointerException naming the first
 * one missing. Only fully resolved bindings are built, so a caller either gets every field set or
 * gets an exception.
 */
package uz.untec.yoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.untec.yoto.R;

public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout flMenuPayment;

  @NonNull
  public final AppCompatImageView ivMenuBack;

  @NonNull
  public final LinearLayout llMenuFindBike;

  @NonNull
  public final LinearLayout llMenuHistoryTravel;

  @NonNull
  public final LinearLayout llMenuHowItWorks;

  @NonNull
  public final LinearLayout llMenuInfoAbout;

  @NonNull
  public final LinearLayout llMenuProfile;

  @NonNull
  public final LinearLayout llMenuPromo;

  @NonNull
  public final LinearLayout llMenuSupport;

  @NonNull
  public final TextView tvFindBike;

  /**
   * Private, so bind is the only source of instances. The fields are final and are set once from
   * bind's already checked lookups.
   */
  private FragmentMenuBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout flMenuPayment,
      @NonNull AppCompatImageView ivMenuBack, @NonNull LinearLayout llMenuFindBike,
      @NonNull LinearLayout llMenuHistoryTravel, @NonNull LinearLayout llMenuHowItWorks,
      @NonNull LinearLayout llMenuInfoAbout, @NonNull LinearLayout llMenuProfile,
      @NonNull LinearLayout llMenuPromo, @NonNull LinearLayout llMenuSupport,
      @NonNull TextView tvFindBike) {
    this.rootView = rootView;
    this.flMenuPayment = flMenuPayment;
    this.ivMenuBack = ivMenuBack;
    this.llMenuFindBike = llMenuFindBike;
    this.llMenuHistoryTravel = llMenuHistoryTravel;
    this.llMenuHowItWorks = llMenuHowItWorks;
    this.llMenuInfoAbout = llMenuInfoAbout;
    this.llMenuProfile = llMenuProfile;
    this.llMenuPromo = llMenuPromo;
    this.llMenuSupport = llMenuSupport;
    this.tvFindBike = tvFindBike;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root is not yet in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is passed with attach set to false, and the view is added only when
    // attachToParent is true. Passing true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.flMenuPayment;
      // The found view is cast to the declared type at assignment, so a view with this id but
      // another class throws ClassCastException, not the missing-view exception.
      LinearLayout flMenuPayment = ViewBindings.findChildViewById(rootView, id);
      if (flMenuPayment == null) {
        break missingId;
      }

      // The lookups run in a fixed order. Changing it changes which id is reported when several
      // are absent, not whether binding fails.
      id = R.id.ivMenuBack;
      AppCompatImageView ivMenuBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuBack == null) {
        break missingId;
      }

      id = R.id.llMenuFindBike;
      LinearLayout llMenuFindBike = ViewBindings.findChildViewById(rootView, id);
      if (llMenuFindBike == null) {
        break missingId;
      }

      id = R.id.llMenuHistoryTravel;
      LinearLayout llMenuHistoryTravel = ViewBindings.findChildViewById(rootView, id);
      if (llMenuHistoryTravel == null) {
        break missingId;
      }

      id = R.id.llMenuHowItWorks;
      LinearLayout llMenuHowItWorks = ViewBindings.findChildViewById(rootView, id);
      if (llMenuHowItWorks == null) {
        break missingId;
      }

      id = R.id.llMenuInfoAbout;
      LinearLayout llMenuInfoAbout = ViewBindings.findChildViewById(rootView, id);
      if (llMenuInfoAbout == null) {
        break missingId;
      }

      id = R.id.llMenuProfile;
      LinearLayout llMenuProfile = ViewBindings.findChildViewById(rootView, id);
      if (llMenuProfile == null) {
        break missingId;
      }

      id = R.id.llMenuPromo;
      LinearLayout llMenuPromo = ViewBindings.findChildViewById(rootView, id);
      if (llMenuPromo == null) {
        break missingId;
      }

      id = R.id.llMenuSupport;
      LinearLayout llMenuSupport = ViewBindings.findChildViewById(rootView, id);
      if (llMenuSupport == null) {
        break missingId;
      }

      id = R.id.tvFindBike;
      TextView tvFindBike = ViewBindings.findChildViewById(rootView, id);
      if (tvFindBike == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all ten children are found. Any other root type
      // raises ClassCastException at this point.
      return new FragmentMenuBinding((FrameLayout) rootView, flMenuPayment, ivMenuBack,
          llMenuFindBike, llMenuHistoryTravel, llMenuHowItWorks, llMenuInfoAbout, llMenuProfile,
          llMenuPromo, llMenuSupport, tvFindBike);
    }
    // id holds the first failed lookup. With llMenuProfile and llMenuSupport both missing, the
    // block exits at llMenuProfile, so the message names only that id and llMenuPromo onward are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
