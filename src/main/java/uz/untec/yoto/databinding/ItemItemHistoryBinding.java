/*
 * Holds the three TextViews of the item_item_history layout (tvDay, tvTravelPlace and
 * tvTravelTime) inside a LinearLayout root. The inflate overloads create the view tree and defer
 * to bind. bind resolves each child by id in a fixed order and builds the instance only when all
 * three are present.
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

public final class ItemItemHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvTravelPlace;

  @NonNull
  public final TextView tvTravelTime;

  private ItemItemHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDay,
      @NonNull TextView tvTravelPlace, @NonNull TextView tvTravelTime) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.tvTravelPlace = tvTravelPlace;
    this.tvTravelTime = tvTravelTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params come from it; attaching happens in the
    // next step, not in the inflater.
    View root = inflater.inflate(R.layout.item_item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemItemHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported: if tvTravelPlace and tvTravelTime are
    // both absent, the break at tvTravelPlace fires first and only that name reaches the message.
    missingId: {
      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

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

      // The cast requires the layout's top element to be a LinearLayout; otherwise this line
      // throws ClassCastException.
      return new ItemItemHistoryBinding((LinearLayout) rootView, tvDay, tvTravelPlace, tvTravelTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
