/*
 * Wraps the root FrameLayout of the item_add_ride_device layout and binds no child views. Both
 * inflate overloads inflate the layout and pass its root to bind, which only checks the root and
 * casts it.
 */
package uz.untec.yoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uz.untec.yoto.R;

public final class ItemAddRideDeviceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemAddRideDeviceBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddRideDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddRideDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_ride_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddRideDeviceBinding bind(@NonNull View rootView) {
    // A null rootView fails fast with a NullPointerException whose message is just "rootView"; a
    // non-null root that is not a FrameLayout throws ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemAddRideDeviceBinding((FrameLayout) rootView);
  }
}
