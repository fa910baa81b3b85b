/*
 * Binds the activity_sms_confirm layout to final, typed fields so screen code can use its views
 * directly. inflate builds the tree and calls bind, which checks the ids in field order. bind then
 * either passes the found views and the FrameLayout root to the private constructor or throws with
 * the name of the first id not found, and getRoot exposes that root.
 */
package uz.untec.yoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.untec.toolkit.utils.pinentryview.PinEntryView;
import uz.untec.yoto.R;

public final class ActivitySmsConfirmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * This and pbLoadingSmsResponse are separate ProgressBar fields, each needing its own id in the
   * layout; bind fails if either is absent.
   */
  @NonNull
  public final ProgressBar pbLoadingRepeat;

  @NonNull
  public final ProgressBar pbLoadingSmsResponse;

  /**
   * Typed as the PinEntryView from the toolkit package, so the view at R.id.pevCode must be that
   * class for the assignment in bind to succeed.
   */
  @NonNull
  public final PinEntryView pevCode;

  @NonNull
  public final TextView tvLeftSideBottomTimer;

  @NonNull
  public final TextView tvRightSideBottomTimer;

  @NonNull
  public final TextView tvSandToNumber;

  private ActivitySmsConfirmBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ProgressBar pbLoadingRepeat, @NonNull ProgressBar pbLoadingSmsResponse,
      @NonNull PinEntryView pevCode, @NonNull TextView tvLeftSideBottomTimer,
      @NonNull TextView tvRightSideBottomTimer, @NonNull TextView tvSandToNumber) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.pbLoadingRepeat = pbLoadingRepeat;
    this.pbLoadingSmsResponse = pbLoadingSmsResponse;
    this.pevCode = pevCode;
    this.tvLeftSideBottomTimer = tvLeftSideBottomTimer;
    this.tvRightSideBottomTimer = tvRightSideBottomTimer;
    this.tvSandToNumber = tvSandToNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null because addView is called on it; with
   * false, parent only supplies the root's LayoutParams.
   */
  @NonNull
  public static ActivitySmsConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sms_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // The first absent view ends this block; for instance, a layout without R.id.pevCode leaves id
    // at that value, and the tv lookups after it are skipped.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pbLoadingRepeat;
      ProgressBar pbLoadingRepeat = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingRepeat == null) {
        break missingId;
      }

      id = R.id.pbLoadingSmsResponse;
      ProgressBar pbLoadingSmsResponse = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingSmsResponse == null) {
        break missingId;
      }

      id = R.id.pevCode;
      PinEntryView pevCode = ViewBindings.findChildViewById(rootView, id);
      if (pevCode == null) {
        break missingId;
      }

      id = R.id.tvLeftSideBottomTimer;
      TextView tvLeftSideBottomTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftSideBottomTimer == null) {
        break missingId;
      }

      id = R.id.tvRightSideBottomTimer;
      TextView tvRightSideBottomTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvRightSideBottomTimer == null) {
        break missingId;
      }

      id = R.id.tvSandToNumber;
      TextView tvSandToNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSandToNumber == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; the FrameLayout cast of rootView throws
      // ClassCastException if the root is another class.
      return new ActivitySmsConfirmBinding((FrameLayout) rootView, ivBack, pbLoadingRepeat,
          pbLoadingSmsResponse, pevCode, tvLeftSideBottomTimer, tvRightSideBottomTimer,
          tvSandToNumber);
    }
    // The stored id is resolved to its resource name so the exception message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
