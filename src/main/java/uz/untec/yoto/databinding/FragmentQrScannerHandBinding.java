/*
 * Gives typed access to the fragment_qr_scanner_hand layout, a ConstraintLayout root holding a
 * PinEntryView and a text view. inflate produces the tree and bind looks up both children, pevCode
 * first, throwing NullPointerException with the resource name of whichever is missing first.
 */
package uz.untec.yoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.untec.toolkit.utils.pinentryview.PinEntryView;
import uz.untec.yoto.R;

public final class FragmentQrScannerHandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PinEntryView pevCode;

  @NonNull
  public final TextView tvTitleHand;

  private FragmentQrScannerHandBinding(@NonNull ConstraintLayout rootView,
      @NonNull PinEntryView pevCode, @NonNull TextView tvTitleHand) {
    this.rootView = rootView;
    this.pevCode = pevCode;
    this.tvTitleHand = tvTitleHand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrScannerHandBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrScannerHandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_qr_scanner_hand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrScannerHandBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.pevCode;
      // The cast to PinEntryView happens at this assignment, so a view with this id but another
      // class throws ClassCastException.
      PinEntryView pevCode = ViewBindings.findChildViewById(rootView, id);
      if (pevCode == null) {
        break missingId;
      }

      id = R.id.tvTitleHand;
      TextView tvTitleHand = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHand == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentQrScannerHandBinding((ConstraintLayout) rootView, pevCode, tvTitleHand);
    }
    // If both children are missing, id is R.id.pevCode when the block exits, so only that id is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
