/*
 * Binds the history-details layout, rooted at a ConstraintLayout, to typed references for its
 * toolbar frame, back icon, map view, ShadowLayout total panel and nine text fields. inflate
 * creates the tree and passes it to bind. bind looks up all thirteen child ids in a fixed order,
 * with each one required, and builds the binding only when every one is found. A missing id stops
 * binding with an exception that names it, and the root is reached only through getRoot.
 */
package uz.untec.yoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.yandex.mapkit.mapview.MapView;

import uz.untec.yoto.R;

public final class ActivityHistoryDetailsBinding implements ViewBinding {
  /**
   * Root of the tree; unlike the other fields it has no id lookup and no public field of its own,
   * so it is reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ShadowLayout shlTotal;

  @NonNull
  public final TextView tvAmountTotal;

  @NonNull
  public final TextView tvAvSpeed;

  @NonNull
  public final TextView tvDateTravel;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTravelId;

  @NonNull
  public final TextView tvTravelTime;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check; it
   * only copies the references.
   */
  private ActivityHistoryDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flToolbar, @NonNull ImageView ivBack, @NonNull MapView mapView,
      @NonNull ShadowLayout shlTotal, @NonNull TextView tvAmountTotal, @NonNull TextView tvAvSpeed,
      @NonNull TextView tvDateTravel, @NonNull TextView tvDistance, @NonNull TextView tvStartTime,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvTravelId,
      @NonNull TextView tvTravelTime) {
    this.rootView = rootView;
    this.flToolbar = flToolbar;
    this.ivBack = ivBack;
    this.mapView = mapView;
    this.shlTotal = shlTotal;
    this.tvAmountTotal = tvAmountTotal;
    this.tvAvSpeed = tvAvSpeed;
    this.tvDateTravel = tvDateTravel;
    this.tvDistance = tvDistance;
    this.tvStartTime = tvStartTime;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTravelId = tvTravelId;
    this.tvTravelTime = tvTravelTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the view with no parent and leaves attaching getRoot() to the caller.
   */
  @NonNull
  public static ActivityHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToRoot false, the inflater uses the parent only to make
    // layout params; the view is added below only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_history_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryDetailsBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it always holds the id that failed when the labeled block is
    // left early.
    int id;
    // A null lookup result breaks out of this block to the throw after it; returning from inside
    // means all thirteen views were found.
    missingId: {
      id = R.id.flToolbar;
      // The generic return is cast to the declared type on assignment, so an id bound to a view of
      // another class throws ClassCastException here.
      FrameLayout flToolbar = ViewBindings.findChildViewById(rootView, id);
      if (flToolbar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.shlTotal;
      ShadowLayout shlTotal = ViewBindings.findChildViewById(rootView, id);
      if (shlTotal == null) {
        break missingId;
      }

      id = R.id.tvAmountTotal;
      TextView tvAmountTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTotal == null) {
        break missingId;
      }

      id = R.id.tvAvSpeed;
      TextView tvAvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAvSpeed == null) {
        break missingId;
      }

      id = R.id.tvDateTravel;
      TextView tvDateTravel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTravel == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTravelId;
      TextView tvTravelId = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelId == null) {
        break missingId;
      }

      id = R.id.tvTravelTime;
      TextView tvTravelTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelTime == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeded; a root that is not a
      // ConstraintLayout throws ClassCastException here, not the missing-view exception.
      return new ActivityHistoryDetailsBinding((ConstraintLayout) rootView, flToolbar, ivBack,
          mapView, shlTotal, tvAmountTotal, tvAvSpeed, tvDateTravel, tvDistance, tvStartTime, tvTime,
          tvTitle, tvTravelId, tvTravelTime);
    }
    // Resolves the numeric id to its resource name for the message. For example, if tvTravelId and
    // tvTravelTime are both missing, tvTravelId is looked up first, so the message names only that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
