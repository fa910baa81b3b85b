/*
 * Gives typed, non-null access to the views of the acitivity_payment_tariff layout through public
 * fields, so callers need no repeated lookups. Both inflate overloads build the view tree and pass
 * its root to bind. bind finds each required child by id in a fixed order and calls the private
 * constructor only when every lookup succeeded, so any instance has every field set. If a view is
 * absent, bind stops at the first missing id and throws a NullPointerException naming it. The
 * layout root must be a NestedScrollView, which getRoot hands back unchanged.
 */
package uz.untec.yoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.untec.yoto.R;

/**
 * Every field is final and set once by the constructor, from views that bind has already checked
 * for null.
 */
public final class AcitivityPaymentTariffBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as NestedScrollView rather than plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * cvFirst, cvSecond and cvThree head three parallel sets, each with matching Amount,
   * AmountBonus, BonusText, XitBadge and XitStroke fields below, while cvFlex stands apart
   * alongside tvFlexMin.
   */
  @NonNull
  public final CardView cvFirst;

  @NonNull
  public final CardView cvFlex;

  @NonNull
  public final CardView cvSecond;

  @NonNull
  public final CardView cvThree;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as TextView despite its iv prefix, like the other two XitBadge fields, so text methods
   * apply to it and image methods do not.
   */
  @NonNull
  public final TextView ivFirstXitBadge;

  @NonNull
  public final ImageView ivFirstXitStroke;

  @NonNull
  public final TextView ivSecondXitBadge;

  @NonNull
  public final ImageView ivSecondXitStroke;

  @NonNull
  public final TextView ivThreeXitBadge;

  @NonNull
  public final ImageView ivThreeXitStroke;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvFirstAmount;

  @NonNull
  public final TextView tvFirstAmountBonus;

  @NonNull
  public final TextView tvFirstBonusText;

  @NonNull
  public final TextView tvFlexMin;

  @NonNull
  public final TextView tvSecondAmount;

  @NonNull
  public final TextView tvSecondAmountBonus;

  @NonNull
  public final TextView tvSecondBonusText;

  @NonNull
  public final TextView tvThreeAmount;

  @NonNull
  public final TextView tvThreeAmountBonus;

  @NonNull
  public final TextView tvThreeBonusText;

  @NonNull
  public final TextView tvTravelTime;

  private AcitivityPaymentTariffBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cvFirst, @NonNull CardView cvFlex, @NonNull CardView cvSecond,
      @NonNull CardView cvThree, @NonNull FrameLayout flProgress, @NonNull ImageView ivBack,
      @NonNull TextView ivFirstXitBadge, @NonNull ImageView ivFirstXitStroke,
      @NonNull TextView ivSecondXitBadge, @NonNull ImageView ivSecondXitStroke,
      @NonNull TextView ivThreeXitBadge, @NonNull ImageView ivThreeXitStroke,
      @NonNull LinearLayout llAmount, @NonNull LinearLayout llContent, @NonNull TextView tvBalance,
      @NonNull TextView tvFirstAmount, @NonNull TextView tvFirstAmountBonus,
      @NonNull TextView tvFirstBonusText, @NonNull TextView tvFlexMin,
      @NonNull TextView tvSecondAmount, @NonNull TextView tvSecondAmountBonus,
      @NonNull TextView tvSecondBonusText, @NonNull TextView tvThreeAmount,
      @NonNull TextView tvThreeAmountBonus, @NonNull TextView tvThreeBonusText,
      @NonNull TextView tvTravelTime) {
    this.rootView = rootView;
    this.cvFirst = cvFirst;
    this.cvFlex = cvFlex;
    this.cvSecond = cvSecond;
    this.cvThree = cvThree;
    this.flProgress = flProgress;
    this.ivBack = ivBack;
    this.ivFirstXitBadge = ivFirstXitBadge;
    this.ivFirstXitStroke = ivFirstXitStroke;
    this.ivSecondXitBadge = ivSecondXitBadge;
    this.ivSecondXitStroke = ivSecondXitStroke;
    this.ivThreeXitBadge = ivThreeXitBadge;
    this.ivThreeXitStroke = ivThreeXitStroke;
    this.llAmount = llAmount;
    this.llContent = llContent;
    this.tvBalance = tvBalance;
    this.tvFirstAmount = tvFirstAmount;
    this.tvFirstAmountBonus = tvFirstAmountBonus;
    this.tvFirstBonusText = tvFirstBonusText;
    this.tvFlexMin = tvFlexMin;
    this.tvSecondAmount = tvSecondAmount;
    this.tvSecondAmountBonus = tvSecondAmountBonus;
    this.tvSecondBonusText = tvSecondBonusText;
    this.tvThreeAmount = tvThreeAmount;
    this.tvThreeAmountBonus = tvThreeAmountBonus;
    this.tvThreeBonusText = tvThreeBonusText;
    this.tvTravelTime = tvTravelTime;
  }

  /**
   * Returns the stored root on each call without re-inflating, so the views in the fields stay
   * inside the tree this returns.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the inflater has no parent to build the
   * root's layout params from; the caller places the returned root itself.
   */
  @NonNull
  public static AcitivityPaymentTariffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcitivityPaymentTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root rather than parent, while
    // a non-null parent still supplies layout params; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.acitivity_payment_tariff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups and checks live in bind, so both inflate paths fail the same way when the layout
    // lacks a view.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as it is this layout's root; the cast in the
   * final call throws ClassCastException if rootView is not a NestedScrollView.
   */
  @NonNull
  public static AcitivityPaymentTariffBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the error path with id still holding the failed lookup;
    // the block cannot end any other way, since its last statement returns.
    missingId: {
      // Lookup order decides what gets reported: if cvFirst and tvBalance were both missing, only
      // cvFirst's name would appear in the exception.
      id = R.id.cvFirst;
      CardView cvFirst = ViewBindings.findChildViewById(rootView, id);
      if (cvFirst == null) {
        break missingId;
      }

      id = R.id.cvFlex;
      CardView cvFlex = ViewBindings.findChildViewById(rootView, id);
      if (cvFlex == null) {
        break missingId;
      }

      id = R.id.cvSecond;
      CardView cvSecond = ViewBindings.findChildViewById(rootView, id);
      if (cvSecond == null) {
        break missingId;
      }

      id = R.id.cvThree;
      CardView cvThree = ViewBindings.findChildViewById(rootView, id);
      if (cvThree == null) {
        break missingId;
      }

      id = R.id.flProgress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFirstXitBadge;
      TextView ivFirstXitBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstXitBadge == null) {
        break missingId;
      }

      id = R.id.ivFirstXitStroke;
      ImageView ivFirstXitStroke = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstXitStroke == null) {
        break missingId;
      }

      id = R.id.ivSecondXitBadge;
      TextView ivSecondXitBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondXitBadge == null) {
        break missingId;
      }

      id = R.id.ivSecondXitStroke;
      ImageView ivSecondXitStroke = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondXitStroke == null) {
        break missingId;
      }

      id = R.id.ivThreeXitBadge;
      TextView ivThreeXitBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivThreeXitBadge == null) {
        break missingId;
      }

      id = R.id.ivThreeXitStroke;
      ImageView ivThreeXitStroke = ViewBindings.findChildViewById(rootView, id);
      if (ivThreeXitStroke == null) {
        break missingId;
      }

      id = R.id.llAmount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvFirstAmount;
      TextView tvFirstAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstAmount == null) {
        break missingId;
      }

      id = R.id.tvFirstAmountBonus;
      TextView tvFirstAmountBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstAmountBonus == null) {
        break missingId;
      }

      id = R.id.tvFirstBonusText;
      TextView tvFirstBonusText = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstBonusText == null) {
        break missingId;
      }

      id = R.id.tvFlexMin;
      TextView tvFlexMin = ViewBindings.findChildViewById(rootView, id);
      if (tvFlexMin == null) {
        break missingId;
      }

      id = R.id.tvSecondAmount;
      TextView tvSecondAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondAmount == null) {
        break missingId;
      }

      id = R.id.tvSecondAmountBonus;
      TextView tvSecondAmountBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondAmountBonus == null) {
        break missingId;
      }

      id = R.id.tvSecondBonusText;
      TextView tvSecondBonusText = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondBonusText == null) {
        break missingId;
      }

      id = R.id.tvThreeAmount;
      TextView tvThreeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeAmount == null) {
        break missingId;
      }

      id = R.id.tvThreeAmountBonus;
      TextView tvThreeAmountBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeAmountBonus == null) {
        break missingId;
      }

      id = R.id.tvThreeBonusText;
      TextView tvThreeBonusText = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeBonusText == null) {
        break missingId;
      }

      id = R.id.tvTravelTime;
      TextView tvTravelTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelTime == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded. Arguments must follow the
      // constructor's parameter order, and many share the TextView type, so a swapped pair would
      // still compile.
      return new AcitivityPaymentTariffBinding((NestedScrollView) rootView, cvFirst, cvFlex,
          cvSecond, cvThree, flProgress, ivBack, ivFirstXitBadge, ivFirstXitStroke,
          ivSecondXitBadge, ivSecondXitStroke, ivThreeXitBadge, ivThreeXitStroke, llAmount,
          llContent, tvBalance, tvFirstAmount, tvFirstAmountBonus, tvFirstBonusText, tvFlexMin,
          tvSecondAmount, tvSecondAmountBonus, tvSecondBonusText, tvThreeAmount, tvThreeAmountBonus,
          tvThreeBonusText, tvTravelTime);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message shows
    // the view's name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers are not forced to catch it; a layout missing a required id fails at
    // bind time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
