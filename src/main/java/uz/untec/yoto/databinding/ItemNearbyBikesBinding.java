/*
 * Typed view references for the item_nearby_bikes layout: a battery ImageView and three TextViews
 * for battery, distance and name, under a ShadowLayout root. Both inflate overloads hand the new
 * root to bind. bind looks up the four children in a fixed order and constructs the binding only
 * when all four exist. The fields are final, so a binding never changes which views it points at.
 */
package uz.untec.yoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;

import uz.untec.yoto.R;

public final class ItemNearbyBikesBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  private ItemNearbyBikesBinding(@NonNull ShadowLayout rootView, @NonNull ImageView ivBattery,
      @NonNull TextView tvBattery, @NonNull TextView tvDistance, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBattery = ivBattery;
    this.tvBattery = tvBattery;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNearbyBikesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNearbyBikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the inflater uses parent only for layout params. When
    // attachToParent is true, addView adds the root, so parent must not be null then.
    View root = inflater.inflate(R.layout.item_nearby_bikes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNearbyBikesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivBattery, tvBattery, tvDistance, then tvName; the first null one breaks out
    // with id left at that view's id. For example, a layout lacking tvName reports tvName only
    // after the other three were found.
    missingId: {
      id = R.id.ivBattery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.tvBattery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemNearbyBikesBinding((ShadowLayout) rootView, ivBattery, tvBattery, tvDistance,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
