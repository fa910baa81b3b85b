/*
 * Binds the views of the activity_main_map layout to typed public fields, so activity code can
 * reach them without repeated lookups. An instance comes from inflate, which builds the layout and
 * passes its root to bind, or from calling bind directly on a root that is already inflated. bind
 * finds each required child by id in a fixed order and calls the private constructor only once all
 * of them are found, so a returned binding has every field set. The root must be a DrawerLayout,
 * and that one object is returned by getRoot() and also stored in the drawer field. A missing
 * child ends binding with a NullPointerException that names its id.
 */
package uz.untec.yoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.yandex.mapkit.mapview.MapView;

import uz.untec.yoto.R;
import uz.untec.yoto.utils.MenuNavigationView;
import uz.untec.yoto.utils.views.CustomButton;

/**
 * Holds strong references to every bound view, so a binding kept in a longer-lived object keeps
 * the whole inflated view tree reachable along with it.
 */
public final class ActivityMainMapBinding implements ViewBinding {
  /**
   * Same object as drawer; it is kept private and exposed through getRoot(), as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Each public field is looked up by the R.id of the same name and is final and non-null once
   * bind returns. In the layout it must have the class declared here, or bind throws
   * ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final CustomButton btnActivateSelected;

  @NonNull
  public final ShadowLayout btnGuide;

  @NonNull
  public final ShadowLayout btnMenu;

  /**
   * Not found by id: bind casts the root itself into this field, so drawer and getRoot() are
   * always the same object.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final FrameLayout flActiveDeactive;

  @NonNull
  public final FrameLayout flCurrentPosition;

  @NonNull
  public final FrameLayout flMinus;

  @NonNull
  public final FrameLayout flPickedBike;

  @NonNull
  public final FrameLayout flPlus;

  @NonNull
  public final FrameLayout flQrScan;

  @NonNull
  public final ImageView ivBatteryLevelSelectedSecond;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPossibleDistance;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final ImageView ivScooter;

  @NonNull
  public final LinearLayout llAmounts;

  @NonNull
  public final LinearLayout llExtraPowPanel;

  @NonNull
  public final LinearLayout llMainButtonPannel;

  @NonNull
  public final LinearLayout llMinuteTariff;

  @NonNull
  public final LinearLayout llNearbyDevices;

  @NonNull
  public final LinearLayout llPickedBike;

  @NonNull
  public final LinearLayout llTopTitle;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final MenuNavigationView nvMenu;

  @NonNull
  public final RecyclerView rvNearBikes;

  @NonNull
  public final RecyclerView rvTariff;

  @NonNull
  public final HorizontalScrollView svTariff;

  @NonNull
  public final TextView tvAmountInsurance;

  @NonNull
  public final TextView tvAmountMinute;

  @NonNull
  public final TextView tvBatteryLevelSelectedSecond;

  @NonNull
  public final TextView tvBikeName;

  @NonNull
  public final TextView tvNearBikes;

  @NonNull
  public final TextView tvPick;

  @NonNull
  public final TextView tvPossibleDistance;

  /**
   * Private, so bind is the only way to build an instance; the constructor only stores its
   * arguments and does no checks, relying on bind to pass non-null views in exactly this parameter
   * order.
   */
  private ActivityMainMapBinding(@NonNull DrawerLayout rootView,
      @NonNull CustomButton btnActivateSelected, @NonNull ShadowLayout btnGuide,
      @NonNull ShadowLayout btnMenu, @NonNull DrawerLayout drawer,
      @NonNull FrameLayout flActiveDeactive, @NonNull FrameLayout flCurrentPosition,
      @NonNull FrameLayout flMinus, @NonNull FrameLayout flPickedBike, @NonNull FrameLayout flPlus,
      @NonNull FrameLayout flQrScan, @NonNull ImageView ivBatteryLevelSelectedSecond,
      @NonNull ImageView ivClose, @NonNull ImageView ivPossibleDistance, @NonNull ImageView ivQr,
      @NonNull ImageView ivScooter, @NonNull LinearLayout llAmounts,
      @NonNull LinearLayout llExtraPowPanel, @NonNull LinearLayout llMainButtonPannel,
      @NonNull LinearLayout llMinuteTariff, @NonNull LinearLayout llNearbyDevices,
      @NonNull LinearLayout llPickedBike, @NonNull LinearLayout llTopTitle, @NonNull MapView mapView,
      @NonNull MenuNavigationView nvMenu, @NonNull RecyclerView rvNearBikes,
      @NonNull RecyclerView rvTariff, @NonNull HorizontalScrollView svTariff,
      @NonNull TextView tvAmountInsurance, @NonNull TextView tvAmountMinute,
      @NonNull TextView tvBatteryLevelSelectedSecond, @NonNull TextView tvBikeName,
      @NonNull TextView tvNearBikes, @NonNull TextView tvPick,
      @NonNull TextView tvPossibleDistance) {
    this.rootView = rootView;
    this.btnActivateSelected = btnActivateSelected;
    this.btnGuide = btnGuide;
    this.btnMenu = btnMenu;
    // Gets the same reference as rootView, since bind passes the cast root for both parameters.
    this.drawer = drawer;
    this.flActiveDeactive = flActiveDeactive;
    this.flCurrentPosition = flCurrentPosition;
    this.flMinus = flMinus;
    this.flPickedBike = flPickedBike;
    this.flPlus = flPlus;
    this.flQrScan = flQrScan;
    this.ivBatteryLevelSelectedSecond = ivBatteryLevelSelectedSecond;
    this.ivClose = ivClose;
    this.ivPossibleDistance = ivPossibleDistance;
    this.ivQr = ivQr;
    this.ivScooter = ivScooter;
    this.llAmounts = llAmounts;
    this.llExtraPowPanel = llExtraPowPanel;
    this.llMainButtonPannel = llMainButtonPannel;
    this.llMinuteTariff = llMinuteTariff;
    this.llNearbyDevices = llNearbyDevices;
    this.llPickedBike = llPickedBike;
    this.llTopTitle = llTopTitle;
    this.mapView = mapView;
    this.nvMenu = nvMenu;
    this.rvNearBikes = rvNearBikes;
    this.rvTariff = rvTariff;
    this.svTariff = svTariff;
    this.tvAmountInsurance = tvAmountInsurance;
    this.tvAmountMinute = tvAmountMinute;
    this.tvBatteryLevelSelectedSecond = tvBatteryLevelSelectedSecond;
    this.tvBikeName = tvBikeName;
    this.tvNearBikes = tvNearBikes;
    this.tvPick = tvPick;
    this.tvPossibleDistance = tvPossibleDistance;
  }

  /**
   * Narrows ViewBinding's View return type to DrawerLayout, so callers can use drawer methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_width and layout_height get no
   * LayoutParams from a parent, and the caller must add the root to a window or view itself.
   */
  @NonNull
  public static ActivityMainMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout attributes become LayoutParams of the parent's type,
    // but attachToRoot stays false so inflate returns the layout root rather than parent;
    // attaching, when requested, is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a root inflated from activity_main_map; each lookup searches below rootView, and the
   * root itself is only cast, never matched by id.
   */
  @NonNull
  public static ActivityMainMapBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Labeled block: every break jumps past the return to the error path with id still holding the
    // lookup that failed, so code after the block runs only on failure.
    missingId: {
      id = R.id.btnActivateSelected;
      // findChildViewById returns null when no descendant has the id; its generic result takes the
      // variable's type, so a view of another class with this id fails here with
      // ClassCastException rather than later at use.
      CustomButton btnActivateSelected = ViewBindings.findChildViewById(rootView, id);
      if (btnActivateSelected == null) {
        break missingId;
      }

      id = R.id.btnGuide;
      ShadowLayout btnGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnGuide == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      ShadowLayout btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      // The cast comes after the first three lookups, so if btnGuide is missing and the root is
      // also not a DrawerLayout, the NullPointerException for btnGuide is what surfaces; a wrong
      // root type alone throws ClassCastException here.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.flActiveDeactive;
      FrameLayout flActiveDeactive = ViewBindings.findChildViewById(rootView, id);
      if (flActiveDeactive == null) {
        break missingId;
      }

      id = R.id.flCurrentPosition;
      FrameLayout flCurrentPosition = ViewBindings.findChildViewById(rootView, id);
      if (flCurrentPosition == null) {
        break missingId;
      }

      id = R.id.flMinus;
      FrameLayout flMinus = ViewBindings.findChildViewById(rootView, id);
      if (flMinus == null) {
        break missingId;
      }

      id = R.id.flPickedBike;
      FrameLayout flPickedBike = ViewBindings.findChildViewById(rootView, id);
      if (flPickedBike == null) {
        break missingId;
      }

      id = R.id.flPlus;
      FrameLayout flPlus = ViewBindings.findChildViewById(rootView, id);
      if (flPlus == null) {
        break missingId;
      }

      id = R.id.flQrScan;
      FrameLayout flQrScan = ViewBindings.findChildViewById(rootView, id);
      if (flQrScan == null) {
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

      id = R.id.ivQr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.ivScooter;
      ImageView ivScooter = ViewBindings.findChildViewById(rootView, id);
      if (ivScooter == null) {
        break missingId;
      }

      id = R.id.llAmounts;
      LinearLayout llAmounts = ViewBindings.findChildViewById(rootView, id);
      if (llAmounts == null) {
        break missingId;
      }

      id = R.id.llExtraPowPanel;
      LinearLayout llExtraPowPanel = ViewBindings.findChildViewById(rootView, id);
      if (llExtraPowPanel == null) {
        break missingId;
      }

      id = R.id.llMainButtonPannel;
      LinearLayout llMainButtonPannel = ViewBindings.findChildViewById(rootView, id);
      if (llMainButtonPannel == null) {
        break missingId;
      }

      id = R.id.llMinuteTariff;
      LinearLayout llMinuteTariff = ViewBindings.findChildViewById(rootView, id);
      if (llMinuteTariff == null) {
        break missingId;
      }

      id = R.id.llNearbyDevices;
      LinearLayout llNearbyDevices = ViewBindings.findChildViewById(rootView, id);
      if (llNearbyDevices == null) {
        break missingId;
      }

      id = R.id.llPickedBike;
      LinearLayout llPickedBike = ViewBindings.findChildViewById(rootView, id);
      if (llPickedBike == null) {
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

      id = R.id.nvMenu;
      MenuNavigationView nvMenu = ViewBindings.findChildViewById(rootView, id);
      if (nvMenu == null) {
        break missingId;
      }

      id = R.id.rvNearBikes;
      RecyclerView rvNearBikes = ViewBindings.findChildViewById(rootView, id);
      if (rvNearBikes == null) {
        break missingId;
      }

      id = R.id.rvTariff;
      RecyclerView rvTariff = ViewBindings.findChildViewById(rootView, id);
      if (rvTariff == null) {
        break missingId;
      }

      id = R.id.svTariff;
      HorizontalScrollView svTariff = ViewBindings.findChildViewById(rootView, id);
      if (svTariff == null) {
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

      id = R.id.tvNearBikes;
      TextView tvNearBikes = ViewBindings.findChildViewById(rootView, id);
      if (tvNearBikes == null) {
        break missingId;
      }

      id = R.id.tvPick;
      TextView tvPick = ViewBindings.findChildViewById(rootView, id);
      if (tvPick == null) {
        break missingId;
      }

      // Last check; reaching the return below means each id lookup in this block found its view.
      id = R.id.tvPossibleDistance;
      TextView tvPossibleDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvPossibleDistance == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, giving the same object as drawer; the
      // argument order must match the constructor's parameters exactly, because many share a type
      // and a swap would still compile.
      return new ActivityMainMapBinding((DrawerLayout) rootView, btnActivateSelected, btnGuide,
          btnMenu, drawer, flActiveDeactive, flCurrentPosition, flMinus, flPickedBike, flPlus,
          flQrScan, ivBatteryLevelSelectedSecond, ivClose, ivPossibleDistance, ivQr, ivScooter,
          llAmounts, llExtraPowPanel, llMainButtonPannel, llMinuteTariff, llNearbyDevices,
          llPickedBike, llTopTitle, mapView, nvMenu, rvNearBikes, rvTariff, svTariff,
          tvAmountInsurance, tvAmountMinute, tvBatteryLevelSelectedSecond, tvBikeName, tvNearBikes,
          tvPick, tvPossibleDistance);
    }
    // Reached only through a break; getResourceName turns the numeric id into
    // packageName:type/entry form, for example packageName:id/mapView when the map view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try; the message reads "Missing required view
    // with ID: " followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
