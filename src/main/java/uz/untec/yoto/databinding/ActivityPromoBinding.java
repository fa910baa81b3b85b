/*
 * Gives typed access to the promo screen's four views and its root. Creation runs through inflate
 * into bind, which fails with NullPointerException rather than return a binding with a view
 * missing.
 */
package uz.untec.yoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.untec.yoto.R;
import uz.untec.yoto.utils.views.CustomButton;

/**
 * Binds activity_promo: a LinearLayout root with the promo code field, its error text and the
 * activate button.
 */
public final class ActivityPromoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btnNext;

  @NonNull
  public final EditText etPromo;

  @NonNull
  public final ImageView ivBack;

  /**
   * bind treats it as required like the other views, so a layout without tvError cannot be bound.
   */
  @NonNull
  public final TextView tvError;

  private ActivityPromoBinding(@NonNull LinearLayout rootView, @NonNull CustomButton btnNext,
      @NonNull EditText etPromo, @NonNull ImageView ivBack, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etPromo = etPromo;
    this.ivBack = ivBack;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false takes layout params from parent while still returning
    // the layout root for bind.
    View root = inflater.inflate(R.layout.activity_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromoBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view is named in the exception.
    int id;
    // Checks run btnNext, etPromo, ivBack, tvError; only when all four are found does control
    // reach the return.
    missingId: {
      id = R.id.btnNext;
      CustomButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etPromo;
      EditText etPromo = ViewBindings.findChildViewById(rootView, id);
      if (etPromo == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException.
      return new ActivityPromoBinding((LinearLayout) rootView, btnNext, etPromo, ivBack, tvError);
    }
    // getResourceName turns the failed id into its package:type/entry name, for example the
    // id/etPromo entry when that field is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
