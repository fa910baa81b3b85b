/*
 * Binds the item_item_history_day layout, a LinearLayout root with tvTravelPlace and tvTravelTime,
 * to final fields. Callers either inflate through this class, which forwards the new root to bind,
 * or call bind on a root they already have. Both paths run the same lookups and throw the same
 * exception when a child is missing.
 */
package uz.untec.yoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.untec.yoto.R;

public final class ItemItemHistoryDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTravelPlace;

  @NonNull
  public final TextView tvTravelTime;

  private ItemItemHistoryDayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTravelPlace, @NonNull TextView tvTravelTime) {
    this.rootView = rootView;
    this.tvTravelPlace = tvTravelPlace;
    this.tvTravelTime = tvTravelTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemItemHistoryDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemItemHistoryDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_item_history_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemItemHistoryDayBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup jumps past the return to the throw; id keeps the value set just before the
    // failing lookup.
    missingId: {
      id = R.id.tvTravelPlace;
      TextView tvTravelPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelPlace == null) {
        break missingId;
      }

      id = R.id.tvTravelTime;
      TextView tvTravelTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelTime == null) {
        break missingId;
      }

      return new ItemItemHistoryDayBinding((LinearLayout) rootView, tvTravelPlace, tvTravelTime);
    }
    // getResourceName turns the int id into its package:id/entry name so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
