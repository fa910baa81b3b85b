/*
 * Binds the travel-history layout, rooted at a LinearLayout, to typed references for its list,
 * progress frame, empty-list text, count row, ShadowLayout total panel and summary text views.
 * inflate produces the tree and passes it to bind. bind looks up eleven child ids in order and
 * constructs the binding once all are present. If any is absent, it throws an exception naming the
 * first one it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;

import uz.untec.yoto.R;

public final class ActivityHistoryTravelBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is taken by a cast, and llCount is a separate LinearLayout found
   * by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clHistory;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final ShadowLayout shlTotal;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvListEmpty;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalDistance;

  /**
   * Private, so only bind creates instances; it stores the references without checks of its own.
   */
  private ActivityHistoryTravelBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clHistory, @NonNull FrameLayout flProgress,
      @NonNull ImageView ivBack, @NonNull LinearLayout llCount, @NonNull RecyclerView rvHistory,
      @NonNull ShadowLayout shlTotal, @NonNull TextView totalTime, @NonNull TextView tvCount,
      @NonNull TextView tvListEmpty, @NonNull TextView tvTitle, @NonNull TextView tvTotalDistance) {
    this.rootView = rootView;
    this.clHistory = clHistory;
    this.flProgress = flProgress;
    this.ivBack = ivBack;
    this.llCount = llCount;
    this.rvHistory = rvHistory;
    this.shlTotal = shlTotal;
    this.totalTime = totalTime;
    this.tvCount = tvCount;
    this.tvListEmpty = tvListEmpty;
    this.tvTitle = tvTitle;
    this.tvTotalDistance = tvTotalDistance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root carries no container layout
   * params.
   */
  @NonNull
  public static ActivityHistoryTravelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater derive layout params without
    // adding the view; the view is added next, only when attachToParent is true, and that case
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_history_travel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryTravelBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after an early exit it identifies the view that was not
    // found.
    int id;
    // Any failed lookup leaves this block and reaches the throw after it; only a full pass reaches
    // the return.
    missingId: {
      id = R.id.clHistory;
      // The generic result is cast to ConstraintLayout on assignment, so a view of another class
      // with this id throws ClassCastException rather than the missing-view error.
      ConstraintLayout clHistory = ViewBindings.findChildViewById(rootView, id);
      if (clHistory == null) {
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

      id = R.id.llCount;
      LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.shlTotal;
      ShadowLayout shlTotal = ViewBindings.findChildViewById(rootView, id);
      if (shlTotal == null) {
        break missingId;
      }

      id = R.id.totalTime;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvListEmpty;
      TextView tvListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvListEmpty == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalDistance;
      TextView tvTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistance == null) {
        break missingId;
      }

      // The root cast comes after all eleven lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once every child has been found.
      return new ActivityHistoryTravelBinding((LinearLayout) rootView, clHistory, flProgress, ivBack,
          llCount, rvHistory, shlTotal, totalTime, tvCount, tvListEmpty, tvTitle, tvTotalDistance);
    }
    // For example, with tvListEmpty absent the first eight lookups pass, id stays
    // R.id.tvListEmpty, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
