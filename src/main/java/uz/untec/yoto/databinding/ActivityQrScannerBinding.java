/*
 * Gives typed, non-null access to the QR scanner screen's seven views, including views from the
 * barcode scanner and ShadowLayout libraries. Unlike the other bindings, the root is a
 * FrameLayout, so getRoot and the cast in bind use that type. As in the others, inflate leads to
 * bind, which throws on the first required id it cannot find.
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

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.lihang.ShadowLayout;

import uz.untec.yoto.R;

/**
 * Binds activity_qr_scanner: a FrameLayout root with the scanner view, its controls and
 * flContainerHand, the container of the manual entry fragment.
 */
public final class ActivityQrScannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The scanner widget from the journeyapps barcode library; like every field here, it is non-null
   * once bind returns.
   */
  @NonNull
  public final DecoratedBarcodeView barcodeView;

  @NonNull
  public final FrameLayout flContainerHand;

  @NonNull
  public final ImageView ivBack;

  /**
   * Holds a ShadowLayout, not an ImageView; the declared type is what bind casts the found view
   * to.
   */
  @NonNull
  public final ShadowLayout ivBackButton;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvInputHand;

  private ActivityQrScannerBinding(@NonNull FrameLayout rootView,
      @NonNull DecoratedBarcodeView barcodeView, @NonNull FrameLayout flContainerHand,
      @NonNull ImageView ivBack, @NonNull ShadowLayout ivBackButton, @NonNull ImageView ivFlash,
      @NonNull ProgressBar pbLoading, @NonNull TextView tvInputHand) {
    this.rootView = rootView;
    this.barcodeView = barcodeView;
    this.flContainerHand = flContainerHand;
    this.ivBack = ivBack;
    this.ivBackButton = ivBackButton;
    this.ivFlash = ivFlash;
    this.pbLoading = pbLoading;
    this.tvInputHand = tvInputHand;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root; parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.activity_qr_scanner, parent, false);
    // When true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrScannerBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view is named in the exception.
    int id;
    // Seven lookups run in field order; any null skips the constructor and falls to the throw
    // after the block.
    missingId: {
      id = R.id.barcodeView;
      DecoratedBarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }

      id = R.id.flContainerHand;
      FrameLayout flContainerHand = ViewBindings.findChildViewById(rootView, id);
      if (flContainerHand == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      // A view under ivBackButton that is not a ShadowLayout fails this assignment with
      // ClassCastException instead of breaking.
      ShadowLayout ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.ivFlash;
      ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tvInputHand;
      TextView tvInputHand = ViewBindings.findChildViewById(rootView, id);
      if (tvInputHand == null) {
        break missingId;
      }

      // Cast to FrameLayout, matching the root type that the getRoot override declares.
      return new ActivityQrScannerBinding((FrameLayout) rootView, barcodeView, flContainerHand,
          ivBack, ivBackButton, ivFlash, pbLoading, tvInputHand);
    }
    // For a missing pbLoading, the message ends in the resource name for id/pbLoading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
