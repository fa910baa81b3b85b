/*
 * Binds the activity_payment_confirm layout, whose root is a LinearLayout, to typed fields: an
 * AmountSumEditText, an ImageView, five LinearLayouts and four TextViews. Callers obtain it from
 * inflate, which inflates the layout and passes the root to bind, or from calling bind on an
 * existing root. bind checks each id in declaration order and builds the binding only when all
 * eleven children exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package uz.untec.yoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.untec.yoto.R;
import uz.untec.yoto.utils.AmountSumEditText;

public final class ActivityPaymentConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AmountSumEditText, so the layout must declare that class or a subclass of it for
   * bind's assignment to succeed.
   */
  @NonNull
  public final AmountSumEditText etAmount;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llClick;

  @NonNull
  public final LinearLayout llGetInfo;

  @NonNull
  public final LinearLayout llPayme;

  @NonNull
  public final LinearLayout llVisa;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvLimitError;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores references; the fields are final, so a binding always points at the views it was
   * built with.
   */
  private ActivityPaymentConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull AmountSumEditText etAmount, @NonNull ImageView ivBack, @NonNull LinearLayout llAmount,
      @NonNull LinearLayout llClick, @NonNull LinearLayout llGetInfo,
      @NonNull LinearLayout llPayme, @NonNull LinearLayout llVisa, @NonNull TextView tvBalance,
      @NonNull TextView tvBonus, @NonNull TextView tvLimitError, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.ivBack = ivBack;
    this.llAmount = llAmount;
    this.llClick = llClick;
    this.llGetInfo = llGetInfo;
    this.llPayme = llPayme;
    this.llVisa = llVisa;
    this.tvBalance = tvBalance;
    this.tvBonus = tvBonus;
    this.tvLimitError = tvLimitError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams for the root without attaching it; the attach happens through
    // addView below, and only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_payment_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentConfirmBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // The order of the checks fixes which id is reported when several are missing: if etAmount and
    // tvTitle are both absent, the error names etAmount.
    missingId: {
      id = R.id.etAmount;
      AmountSumEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llAmount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.llClick;
      LinearLayout llClick = ViewBindings.findChildViewById(rootView, id);
      if (llClick == null) {
        break missingId;
      }

      id = R.id.llGetInfo;
      LinearLayout llGetInfo = ViewBindings.findChildViewById(rootView, id);
      if (llGetInfo == null) {
        break missingId;
      }

      id = R.id.llPayme;
      LinearLayout llPayme = ViewBindings.findChildViewById(rootView, id);
      if (llPayme == null) {
        break missingId;
      }

      id = R.id.llVisa;
      LinearLayout llVisa = ViewBindings.findChildViewById(rootView, id);
      if (llVisa == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBonus;
      TextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.tvLimitError;
      TextView tvLimitError = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitError == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of the root happens last, so a root that is not a LinearLayout throws
      // ClassCastException here even though every child was found.
      return new ActivityPaymentConfirmBinding((LinearLayout) rootView, etAmount, ivBack, llAmount,
          llClick, llGetInfo, llPayme, llVisa, tvBalance, tvBonus, tvLimitError, tvTitle);
    }
    // getResourceName gives packageName:id/entry, so a missing tvLimitError yields a message
    // ending in :id/tvLimitError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
