/*
 * Maps the tariff item layout onto eleven typed fields. inflate creates the tree and hands its
 * root to bind, which looks up eight child views by ID in a fixed order. It builds the binding
 * only when every one is found, and the first missing view ends the lookups and becomes an
 * exception naming that ID. llMinuteTariff is never looked up: it is the root cast to
 * LinearLayout, so it and getRoot() return the same view.
 */
package uz.untec.yoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.untec.yoto.R;

public final class ItemTariffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llAmounts;

  /**
   * This shares its object with rootView, so padding, visibility or listeners set here affect the
   * entire tariff item.
   */
  @NonNull
  public final LinearLayout llMinuteTariff;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final TextView tvActivate;

  @NonNull
  public final TextView tvAmountInsurance;

  @NonNull
  public final TextView tvAmountMinute;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so the layout may use any widget kind for this ID without breaking bind.
   */
  @NonNull
  public final View vStroke;

  private ItemTariffBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAmount,
      @NonNull LinearLayout llAmounts, @NonNull LinearLayout llMinuteTariff,
      @NonNull LinearLayout llStart, @NonNull TextView tvActivate,
      @NonNull TextView tvAmountInsurance, @NonNull TextView tvAmountMinute,
      @NonNull TextView tvMinute, @NonNull TextView tvTitle, @NonNull View vStroke) {
    this.rootView = rootView;
    this.llAmount = llAmount;
    this.llAmounts = llAmounts;
    this.llMinuteTariff = llMinuteTariff;
    this.llStart = llStart;
    this.tvActivate = tvActivate;
    this.tvAmountInsurance = tvAmountInsurance;
    this.tvAmountMinute = tvAmountMinute;
    this.tvMinute = tvMinute;
    this.tvTitle = tvTitle;
    this.vStroke = vStroke;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTariffBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes wait until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is passed only to size the root; attaching happens on the next line. That
    // lets bind receive the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_tariff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTariffBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its own ID.
    int id;
    // A break leaves this block, skips the constructor and lands on the throw below with id still
    // holding the failed lookup.
    missingId: {
      id = R.id.llAmount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.llAmounts;
      LinearLayout llAmounts = ViewBindings.findChildViewById(rootView, id);
      if (llAmounts == null) {
        break missingId;
      }

      // This cast comes before the lookups that follow it, so a non-LinearLayout root fails here
      // with ClassCastException even when all children exist.
      LinearLayout llMinuteTariff = (LinearLayout) rootView;

      id = R.id.llStart;
      LinearLayout llStart = ViewBindings.findChildViewById(rootView, id);
      if (llStart == null) {
        break missingId;
      }

      id = R.id.tvActivate;
      TextView tvActivate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivate == null) {
        break missingId;
      }

      id = R.id.tvAmountInsurance;
      TextView tvAmountInsurance = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountInsurance == null) {
        break missingId;
      }

      id = R.id.tvAmountMinute;
      TextView tvAmountMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountMinute == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vStroke;
      View vStroke = ViewBindings.findChildViewById(rootView, id);
      if (vStroke == null) {
        break missingId;
      }

      // Reaching this line means all eight lookups returned non-null, so every @NonNull field is
      // really filled.
      return new ItemTariffBinding((LinearLayout) rootView, llAmount, llAmounts, llMinuteTariff,
          llStart, tvActivate, tvAmountInsurance, tvAmountMinute, tvMinute, tvTitle, vStroke);
    }
    // For example, if tvActivate is absent, id still holds R.id.tvActivate, and the message ends
    // with the resource name in package:id/tvActivate form. Later IDs such as tvTitle are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
