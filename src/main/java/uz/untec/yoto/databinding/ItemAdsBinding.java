/*
 * Gives typed access to the item_ads layout. inflate builds the layout, bind looks up its single
 * image view by id under the root, and the private constructor stores the root CardView and that
 * image.
 */
package uz.untec.yoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.untec.yoto.R;

public final class ItemAdsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivAds;

  private ItemAdsBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivAds) {
    this.rootView = rootView;
    this.ivAds = ivAds;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only for layout params;
    // addView attaches the root when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdsBinding bind(@NonNull View rootView) {
    int id;
    // A missing ivAds breaks out of this block to the throw below, with id still set to
    // R.id.ivAds, so the message names that view.
    missingId: {
      id = R.id.ivAds;
      AppCompatImageView ivAds = ViewBindings.findChildViewById(rootView, id);
      if (ivAds == null) {
        break missingId;
      }

      return new ItemAdsBinding((CardView) rootView, ivAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
