/*
 * Binds the confirm-ride layout to typed view references, so callers read fields instead of
 * searching the tree by id. Either inflate overload builds the tree from the layout and passes it
 * to bind. bind looks up thirteen child views by id in a fixed order and calls the private
 * constructor only when all of them are found, so every public field is set once and is non-null.
 * The root is a DrawerLayout that getRoot returns and the drawer field also holds. A missing child
 * ends binding with an exception that names its id.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.mapkit.mapview.MapView;

import uz.untec.yoto.R;
import uz.untec.yoto.utils.views.CustomButton;

public final class ActivityConfirmRideBinding implements ViewBinding {
  /**
   * Root of the bound tree, handed out only through getRoot; bind fills it by casting the view it
   * was given, not by an id lookup.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CustomButton btnActivateSelected;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it is the same DrawerLayout
   * object that getRoot returns.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final FrameLayout flActiveDeactive;

  @NonNull
  public final FrameLayout flPickedBike;

  @NonNull
  public final ImageView ivBatteryLevelSelectedSecond;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPossibleDistance;

  @NonNull
  public final ImageView ivScooter;

  @NonNull
  public final LinearLayout llExtraPowPanel;

  @NonNull
  public final LinearLayout llTopTitle;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvBatteryLevelSelectedSecond;

  @NonNull
  public final TextView tvBikeName;

  @NonNull
  public final TextView tvPossibleDistance;

  /**
   * Private, so instances come only from bind, which has already rejected null for every argument;
   * the constructor only stores the references.
   */
  private ActivityConfirmRideBinding(@NonNull DrawerLayout rootView,
      @NonNull CustomButton btnActivateSelected, @NonNull DrawerLayout drawer,
      @NonNull FrameLayout flActiveDeactive, @NonNull FrameLayout flPickedBike,
      @NonNull ImageView ivBatteryLevelSelectedSecond, @NonNull ImageView ivClose,
      @NonNull ImageView ivPossibleDistance, @NonNull ImageView ivScooter,
      @NonNull LinearLayout llExtraPowPanel, @NonNull LinearLayout llTopTitle,
      @NonNull MapView mapView, @NonNull TextView tvBatteryLevelSelectedSecond,
      @NonNull TextView tvBikeName, @NonNull TextView tvPossibleDistance) {
    this.rootView = rootView;
    this.btnActivateSelected = btnActivateSelected;
    this.drawer = drawer;
    this.flActiveDeactive = flActiveDeactive;
    this.flPickedBike = flPickedBike;
    this.ivBatteryLevelSelectedSecond = ivBatteryLevelSelectedSecond;
    this.ivClose = ivClose;
    this.ivPossibleDistance = ivPossibleDistance;
    this.ivScooter = ivScooter;
    this.llExtraPowPanel = llExtraPowPanel;
    this.llTopTitle = llTopTitle;
    this.mapView = mapView;
    this.tvBatteryLevelSelectedSecond = tvBatteryLevelSelectedSecond;
    this.tvBikeName = tvBikeName;
    this.tvPossibleDistance = tvPossibleDistance;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; attaching getRoot() is left to the caller.
   */
  @NonNull
  public static ActivityConfirmRideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so it can supply layout params for
    // the root without adding it; adding happens on the next lines. When attachToParent is true
    // the parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_confirm_ride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmRideBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after an early exit from the block it
    // names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error code after it; only the
    // return inside is reached when every view is present.
    missingId: {
      id = R.id.btnActivateSelected;
      // findChildViewById is generic, so the result is cast to the declared type here; a view with
      // this id but another class throws ClassCastException instead of the missing-view error.
      CustomButton btnActivateSelected = ViewBindings.findChildViewById(rootView, id);
      if (btnActivateSelected == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a DrawerLayout throws
      // ClassCastException here, and since this runs after the first check, a missing
      // btnActivateSelected is reported before that.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.flActiveDeactive;
      FrameLayout flActiveDeactive = ViewBindings.findChildViewById(rootView, id);
      if (flActiveDeactive == null) {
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

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPossibleDistance;
      ImageView ivPossibleDistance = ViewBindings.findChildViewById(rootView, id);
      if (ivPossibleDistance == null) {
        break missingId;
      }

      id = R.id.ivScooter;
      ImageView ivScooter = ViewBindings.findChildViewById(rootView, id);
      if (ivScooter == null) {
        break missingId;
      }

      id = R.id.llExtraPowPanel;
      LinearLayout llExtraPowPanel = ViewBindings.findChildViewById(rootView, id);
      if (llExtraPowPanel == null) {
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

      // The root object is passed twice, once as rootView and once as drawer.
      return new ActivityConfirmRideBinding((DrawerLayout) rootView, btnActivateSelected, drawer,
          flActiveDeactive, flPickedBike, ivBatteryLevelSelectedSecond, ivClose,
          ivPossibleDistance, ivScooter, llExtraPowPanel, llTopTitle, mapView,
          tvBatteryLevelSelectedSecond, tvBikeName, tvPossibleDistance);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name. For example, with
    // ivClose absent the block exits at that step, id stays R.id.ivClose, and the message ends in
    // ":id/ivClose". Only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
