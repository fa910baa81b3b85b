/*
 * Gives screen code typed references to the views of the activity_ride layout, found once instead
 * of on each use. Both inflate overloads inflate that layout and pass the tree to bind, which
 * looks up one id per public field in a fixed order. If every id is found, bind hands the views
 * and the root, cast to FrameLayout, to the private constructor; otherwise it throws naming the
 * first id that was absent. All fields are final, so a binding stays tied to the one view tree it
 * was built from, and getRoot returns that tree's root.
 */
package uz.untec.yoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.yandex.mapkit.mapview.MapView;

import uz.untec.yoto.R;
import uz.untec.yoto.utils.views.CustomButton;

public final class ActivityRideBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same object bind received, narrowed to
   * FrameLayout by the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShadowLayout btnAddBalance;

  @NonNull
  public final ShadowLayout btnGuide;

  @NonNull
  public final ShadowLayout btnPromo;

  /**
   * Typed as the app's CustomButton, so the view under R.id.btnStop must be that class or a
   * subclass; any other class makes the assignment in bind fail with a ClassCastException.
   */
  @NonNull
  public final CustomButton btnStop;

  @NonNull
  public final FrameLayout flContainerDialog;

  @NonNull
  public final FrameLayout flPickedBike;

  @NonNull
  public final ImageView ivBatteryLevelSelectedSecond;

  @NonNull
  public final ImageView ivBike;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivPossibleDistance;

  /**
   * Both this field and ivProgressTime are ProgressBar fields, so the views at their ids must be
   * ProgressBar instances for bind to succeed.
   */
  @NonNull
  public final ProgressBar ivProgressAmount;

  @NonNull
  public final ProgressBar ivProgressTime;

  @NonNull
  public final LinearLayout llAmounts;

  @NonNull
  public final LinearLayout llBalanceFrame;

  @NonNull
  public final LinearLayout llBottomPannel;

  @NonNull
  public final LinearLayout llExtraPowPanel;

  @NonNull
  public final LinearLayout llFunctionalButtons;

  @NonNull
  public final LinearLayout llHelp;

  /**
   * A FrameLayout, not a LinearLayout like most other ll fields, so the layout must declare this
   * id on a FrameLayout or a subclass of it.
   */
  @NonNull
  public final FrameLayout llMultiRideContainer;

  @NonNull
  public final LinearLayout llTimeTravel;

  @NonNull
  public final LinearLayout llTopTitle;

  /**
   * The binding only stores this MapView reference and calls nothing on it, so driving the view's
   * lifecycle is left to the code that uses the binding.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView rvMultiRide;

  @NonNull
  public final TextView tvAmountMinute;

  @NonNull
  public final TextView tvAmountRide;

  @NonNull
  public final TextView tvBatteryLevelSelectedSecond;

  @NonNull
  public final TextView tvBikeName;

  @NonNull
  public final TextView tvPossibleDistance;

  @NonNull
  public final TextView tvTitleUserBalance;

  @NonNull
  public final TextView tvUserBalance;

  /**
   * Private, so every instance comes from bind, which passes only views it has already found; the
   * constructor copies each argument into its field and checks nothing itself.
   */
  private ActivityRideBinding(@NonNull FrameLayout rootView, @NonNull ShadowLayout btnAddBalance,
      @NonNull ShadowLayout btnGuide, @NonNull ShadowLayout btnPromo,
      @NonNull CustomButton btnStop, @NonNull FrameLayout flContainerDialog,
      @NonNull FrameLayout flPickedBike, @NonNull ImageView ivBatteryLevelSelectedSecond,
      @NonNull ImageView ivBike, @NonNull ImageView ivCoin, @NonNull ImageView ivPossibleDistance,
      @NonNull ProgressBar ivProgressAmount, @NonNull ProgressBar ivProgressTime,
      @NonNull LinearLayout llAmounts, @NonNull LinearLayout llBalanceFrame,
      @NonNull LinearLayout llBottomPannel, @NonNull LinearLayout llExtraPowPanel,
      @NonNull LinearLayout llFunctionalButtons, @NonNull LinearLayout llHelp,
      @NonNull FrameLayout llMultiRideContainer, @NonNull LinearLayout llTimeTravel,
      @NonNull LinearLayout llTopTitle, @NonNull MapView mapView,
      @NonNull RecyclerView rvMultiRide, @NonNull TextView tvAmountMinute,
      @NonNull TextView tvAmountRide, @NonNull TextView tvBatteryLevelSelectedSecond,
      @NonNull TextView tvBikeName, @NonNull TextView tvPossibleDistance,
      @NonNull TextView tvTitleUserBalance, @NonNull TextView tvUserBalance) {
    this.rootView = rootView;
    this.btnAddBalance = btnAddBalance;
    this.btnGuide = btnGuide;
    this.btnPromo = btnPromo;
    this.btnStop = btnStop;
    this.flContainerDialog = flContainerDialog;
    this.flPickedBike = flPickedBike;
    this.ivBatteryLevelSelectedSecond = ivBatteryLevelSelectedSecond;
    this.ivBike = ivBike;
    this.ivCoin = ivCoin;
    this.ivPossibleDistance = ivPossibleDistance;
    this.ivProgressAmount = ivProgressAmount;
    this.ivProgressTime = ivProgressTime;
    this.llAmounts = llAmounts;
    this.llBalanceFrame = llBalanceFrame;
    this.llBottomPannel = llBottomPannel;
    this.llExtraPowPanel = llExtraPowPanel;
    this.llFunctionalButtons = llFunctionalButtons;
    this.llHelp = llHelp;
    this.llMultiRideContainer = llMultiRideContainer;
    this.llTimeTravel = llTimeTravel;
    this.llTopTitle = llTopTitle;
    this.mapView = mapView;
    this.rvMultiRide = rvMultiRide;
    this.tvAmountMinute = tvAmountMinute;
    this.tvAmountRide = tvAmountRide;
    this.tvBatteryLevelSelectedSecond = tvBatteryLevelSelectedSecond;
    this.tvBikeName = tvBikeName;
    this.tvPossibleDistance = tvPossibleDistance;
    this.tvTitleUserBalance = tvTitleUserBalance;
    this.tvUserBalance = tvUserBalance;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers get the concrete root class
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout attributes have no parent from
   * which to build LayoutParams.
   */
  @NonNull
  public static ActivityRideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is then called on it.
   */
  @NonNull
  public static ActivityRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater use parent only to build the root's LayoutParams and
    // return the layout's own root rather than parent, which is the tree bind must search.
    View root = inflater.inflate(R.layout.activity_ride, parent, false);
    if (attachToParent) {
      // Added only after inflation, so the root already carries the LayoutParams built from parent
      // when it joins it.
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, so a missing id surfaces as bind's exception
    // in both cases.
    return bind(root);
  }

  /**
   * Accepts any already inflated tree, not only one made by inflate here; rootView must be a
   * FrameLayout, because the cast at the end throws ClassCastException otherwise.
   */
  @NonNull
  public static ActivityRideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the constructor call, so
    // control falls to the error path with id still set to the view not found. For example, if
    // btnGuide is absent, id holds R.id.btnGuide and btnPromo onward are never searched.
    missingId: {
      id = R.id.btnAddBalance;
      // ViewBindings.findChildViewById searches below rootView for the id and returns null when no
      // such view exists; the result is cast to the declared type on this assignment.
      ShadowLayout btnAddBalance = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBalance == null) {
        break missingId;
      }

      id = R.id.btnGuide;
      ShadowLayout btnGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnGuide == null) {
        break missingId;
      }

      id = R.id.btnPromo;
      ShadowLayout btnPromo = ViewBindings.findChildViewById(rootView, id);
      if (btnPromo == null) {
        break missingId;
      }

      id = R.id.btnStop;
      CustomButton btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.flContainerDialog;
      FrameLayout flContainerDialog = ViewBindings.findChildViewById(rootView, id);
      if (flContainerDialog == null) {
        break missingId;
      }

      id = R.id.flPickedBike;
      FrameLayout flPickedBike = ViewBindings.findChildViewById(rootView, id);
      if (flPickedBike == null) {
        break missingId;
      }

      id = R.id.ivBatteryLevelSelectedSecond;
      ImageView ivBatteryLevelSelectedSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryLevelSelectedSecond == null) {
        break missingId;
      }

      id = R.id.ivBike;
      ImageView ivBike = ViewBindings.findChildViewById(rootView, id);
      if (ivBike == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivPossibleDistance;
      ImageView ivPossibleDistance = ViewBindings.findChildViewById(rootView, id);
      if (ivPossibleDistance == null) {
        break missingId;
      }

      id = R.id.ivProgressAmount;
      ProgressBar ivProgressAmount = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressAmount == null) {
        break missingId;
      }

      id = R.id.ivProgressTime;
      ProgressBar ivProgressTime = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressTime == null) {
        break missingId;
      }

      id = R.id.llAmounts;
      LinearLayout llAmounts = ViewBindings.findChildViewById(rootView, id);
      if (llAmounts == null) {
        break missingId;
      }

      id = R.id.llBalanceFrame;
      LinearLayout llBalanceFrame = ViewBindings.findChildViewById(rootView, id);
      if (llBalanceFrame == null) {
        break missingId;
      }

      id = R.id.llBottomPannel;
      LinearLayout llBottomPannel = ViewBindings.findChildViewById(rootView, id);
      if (llBottomPannel == null) {
        break missingId;
      }

      id = R.id.llExtraPowPanel;
      LinearLayout llExtraPowPanel = ViewBindings.findChildViewById(rootView, id);
      if (llExtraPowPanel == null) {
        break missingId;
      }

      id = R.id.llFunctionalButtons;
      LinearLayout llFunctionalButtons = ViewBindings.findChildViewById(rootView, id);
      if (llFunctionalButtons == null) {
        break missingId;
      }

      id = R.id.llHelp;
      LinearLayout llHelp = ViewBindings.findChildViewById(rootView, id);
      if (llHelp == null) {
        break missingId;
      }

      id = R.id.llMultiRideContainer;
      FrameLayout llMultiRideContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMultiRideContainer == null) {
        break missingId;
      }

      id = R.id.llTimeTravel;
      LinearLayout llTimeTravel = ViewBindings.findChildViewById(rootView, id);
      if (llTimeTravel == null) {
        break missingId;
      }

      id = R.id.llTopTitle;
      LinearLayout llTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTopTitle == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rvMultiRide;
      RecyclerView rvMultiRide = ViewBindings.findChildViewById(rootView, id);
      if (rvMultiRide == null) {
        break missingId;
      }

      id = R.id.tvAmountMinute;
      TextView tvAmountMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountMinute == null) {
        break missingId;
      }

      id = R.id.tvAmountRide;
      TextView tvAmountRide = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountRide == null) {
        break missingId;
      }

      id = R.id.tvBatteryLevelSelectedSecond;
      TextView tvBatteryLevelSelectedSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryLevelSelectedSecond == null) {
        break missingId;
      }

      id = R.id.tvBikeName;
      TextView tvBikeName = ViewBindings.findChildViewById(rootView, id);
      if (tvBikeName == null) {
        break missingId;
      }

      id = R.id.tvPossibleDistance;
      TextView tvPossibleDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvPossibleDistance == null) {
        break missingId;
      }

      id = R.id.tvTitleUserBalance;
      TextView tvTitleUserBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUserBalance == null) {
        break missingId;
      }

      id = R.id.tvUserBalance;
      TextView tvUserBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBalance == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; because the cast of rootView comes after
      // the searches, a root of the wrong class shows up as ClassCastException only when no id is
      // missing.
      return new ActivityRideBinding((FrameLayout) rootView, btnAddBalance, btnGuide, btnPromo,
          btnStop, flContainerDialog, flPickedBike, ivBatteryLevelSelectedSecond, ivBike, ivCoin,
          ivPossibleDistance, ivProgressAmount, ivProgressTime, llAmounts, llBalanceFrame,
          llBottomPannel, llExtraPowPanel, llFunctionalButtons, llHelp, llMultiRideContainer,
          llTimeTravel, llTopTitle, mapView, rvMultiRide, tvAmountMinute, tvAmountRide,
          tvBatteryLevelSelectedSecond, tvBikeName, tvPossibleDistance, tvTitleUserBalance,
          tvUserBalance);
    }
    // getResourceName turns the stored int id into its package:type/entry name, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
