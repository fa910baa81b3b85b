/*
 * Gives typed access to the trip-bill bottom sheet, whose root is a NestedScrollView. The root
 * holds a send button, a comment field, trip id and date texts, a content container and four image
 * views. Both inflate overloads end in bind, which resolves all nine children by id in a fixed
 * order and returns the binding only when every one exists. The first absent view aborts binding
 * with a NullPointerException naming it. Fields are final and assigned once, so a binding stays
 * tied to the tree it was built from.
 */
package uz.untec.yoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.untec.yoto.R;
import uz.untec.yoto.utils.views.CustomButton;

public final class BottomSheetBillForTripBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CustomButton btnSendFeedback;

  @NonNull
  public final AppCompatEditText etComment;

  @NonNull
  public final AppCompatImageView ivFine;

  @NonNull
  public final AppCompatImageView ivMenuBack;

  @NonNull
  public final AppCompatImageView ivNorm;

  @NonNull
  public final AppCompatImageView ivSad;

  @NonNull
  public final LinearLayoutCompat llContentData;

  @NonNull
  public final TextView tvDateTravel;

  @NonNull
  public final TextView tvTripId;

  /**
   * Receives views that bind has already found. Keeping the constructor private makes bind the
   * only way to build an instance.
   */
  private BottomSheetBillForTripBinding(@NonNull NestedScrollView rootView,
      @NonNull CustomButton btnSendFeedback, @NonNull AppCompatEditText etComment,
      @NonNull AppCompatImageView ivFine, @NonNull AppCompatImageView ivMenuBack,
      @NonNull AppCompatImageView ivNorm, @NonNull AppCompatImageView ivSad,
      @NonNull LinearLayoutCompat llContentData, @NonNull TextView tvDateTravel,
      @NonNull TextView tvTripId) {
    this.rootView = rootView;
    this.btnSendFeedback = btnSendFeedback;
    this.etComment = etComment;
    this.ivFine = ivFine;
    this.ivMenuBack = ivMenuBack;
    this.ivNorm = ivNorm;
    this.ivSad = ivSad;
    this.llContentData = llContentData;
    this.tvDateTravel = tvDateTravel;
    this.tvTripId = tvTripId;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBillForTripBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to build layout params from, so the root's
    // layout_ attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBillForTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView below, so a non-null parent is required when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_bill_for_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBillForTripBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Nine lookups run in the order of the fields. If btnSendFeedback and etComment are found but
    // ivFine is missing, id holds R.id.ivFine at the break and the remaining six are skipped.
    missingId: {
      id = R.id.btnSendFeedback;
      CustomButton btnSendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnSendFeedback == null) {
        break missingId;
      }

      id = R.id.etComment;
      AppCompatEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ivFine;
      AppCompatImageView ivFine = ViewBindings.findChildViewById(rootView, id);
      if (ivFine == null) {
        break missingId;
      }

      id = R.id.ivMenuBack;
      AppCompatImageView ivMenuBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuBack == null) {
        break missingId;
      }

      id = R.id.ivNorm;
      AppCompatImageView ivNorm = ViewBindings.findChildViewById(rootView, id);
      if (ivNorm == null) {
        break missingId;
      }

      id = R.id.ivSad;
      AppCompatImageView ivSad = ViewBindings.findChildViewById(rootView, id);
      if (ivSad == null) {
        break missingId;
      }

      id = R.id.llContentData;
      LinearLayoutCompat llContentData = ViewBindings.findChildViewById(rootView, id);
      if (llContentData == null) {
        break missingId;
      }

      id = R.id.tvDateTravel;
      TextView tvDateTravel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTravel == null) {
        break missingId;
      }

      id = R.id.tvTripId;
      TextView tvTripId = ViewBindings.findChildViewById(rootView, id);
      if (tvTripId == null) {
        break missingId;
      }

      // The root cast requires the inflated layout's top view to be a NestedScrollView.
      return new BottomSheetBillForTripBinding((NestedScrollView) rootView, btnSendFeedback,
          etComment, ivFine, ivMenuBack, ivNorm, ivSad, llContentData, tvDateTravel, tvTripId);
    }
    // getResourceName resolves the recorded id into a full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
