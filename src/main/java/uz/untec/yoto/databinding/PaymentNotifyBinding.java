/*
 * Binds the payment notification layout: a FrameLayout root holding a ShadowLayout button, an
 * amount LinearLayout and two TextViews. inflate builds the tree and bind looks up the four
 * children by ID in order. The first missing one aborts with an exception naming its ID, so later
 * children are not checked. notificationDialog is the root itself, cast to FrameLayout, and is
 * never searched for.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;

import uz.untec.yoto.R;

public final class PaymentNotifyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShadowLayout btnPaymentNotify;

  /**
   * This is a child found by ID; the notification root itself is exposed as notificationDialog and
   * getRoot().
   */
  @NonNull
  public final LinearLayout llAmount;

  /**
   * This refers to the same object as rootView, so hiding it hides the whole notification.
   */
  @NonNull
  public final FrameLayout notificationDialog;

  @NonNull
  public final TextView tvAmountNotify;

  @NonNull
  public final TextView tvPaymentMessage;

  private PaymentNotifyBinding(@NonNull FrameLayout rootView,
      @NonNull ShadowLayout btnPaymentNotify, @NonNull LinearLayout llAmount,
      @NonNull FrameLayout notificationDialog, @NonNull TextView tvAmountNotify,
      @NonNull TextView tvPaymentMessage) {
    this.rootView = rootView;
    this.btnPaymentNotify = btnPaymentNotify;
    this.llAmount = llAmount;
    this.notificationDialog = notificationDialog;
    this.tvAmountNotify = tvAmountNotify;
    this.tvPaymentMessage = tvPaymentMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, so the caller attaches getRoot() where the notification should
    // appear.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it shapes the root's layout params without attaching. The explicit
    // addView then attaches only when asked, and requires a non-null parent.
    View root = inflater.inflate(R.layout.payment_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentNotifyBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its own ID.
    int id;
    // Lookup order is btnPaymentNotify, llAmount, tvAmountNotify, tvPaymentMessage; that order
    // decides which ID an error names.
    missingId: {
      id = R.id.btnPaymentNotify;
      ShadowLayout btnPaymentNotify = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentNotify == null) {
        break missingId;
      }

      id = R.id.llAmount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      // Placed after two lookups, this cast fails with ClassCastException only when both earlier
      // children exist but the root is not a FrameLayout.
      FrameLayout notificationDialog = (FrameLayout) rootView;

      id = R.id.tvAmountNotify;
      TextView tvAmountNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountNotify == null) {
        break missingId;
      }

      id = R.id.tvPaymentMessage;
      TextView tvPaymentMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMessage == null) {
        break missingId;
      }

      return new PaymentNotifyBinding((FrameLayout) rootView, btnPaymentNotify, llAmount,
          notificationDialog, tvAmountNotify, tvPaymentMessage);
    }
    // For example, if llAmount and tvPaymentMessage are both absent, the break on llAmount fires
    // first and only llAmount's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
