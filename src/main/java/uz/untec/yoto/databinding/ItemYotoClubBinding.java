/*
 * Binds the club-status item layout. inflate produces the tree and bind resolves seven child
 * views: a ShadowLayout, an AppCompatImageView, a LinearLayout and four TextViews. Lookups run in
 * declaration order, and the first absent ID aborts binding with an exception naming it, so a
 * binding is never returned with a missing view. Unlike some sibling layouts, no field here
 * aliases the root; the root is reached only through getRoot(), which needs it to be a
 * LinearLayout.
 */
package uz.untec.yoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;

import uz.untec.yoto.R;

public final class ItemYotoClubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ShadowLayout type comes from the shadow library. If the layout puts another widget kind
   * under this ID, the typed lookup result fails to cast and bind throws ClassCastException.
   */
  @NonNull
  public final ShadowLayout flAtThisLevel;

  @NonNull
  public final AppCompatImageView ivStatus;

  /**
   * This is a child found by ID, not the root, even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvNextScore;

  @NonNull
  public final TextView tvStatusInfo;

  @NonNull
  public final TextView tvStatusName;

  @NonNull
  public final TextView tvStatusScore;

  private ItemYotoClubBinding(@NonNull LinearLayout rootView,
      @NonNull ShadowLayout flAtThisLevel, @NonNull AppCompatImageView ivStatus,
      @NonNull LinearLayout llContainer, @NonNull TextView tvNextScore,
      @NonNull TextView tvStatusInfo, @NonNull TextView tvStatusName,
      @NonNull TextView tvStatusScore) {
    this.rootView = rootView;
    this.flAtThisLevel = flAtThisLevel;
    this.ivStatus = ivStatus;
    this.llContainer = llContainer;
    this.tvNextScore = tvNextScore;
    this.tvStatusInfo = tvStatusInfo;
    this.tvStatusName = tvStatusName;
    this.tvStatusScore = tvStatusScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYotoClubBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent yet, so a list adapter or container must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYotoClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent given here only shapes the root's layout params; attaching waits for the explicit
    // addView, which requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_yoto_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYotoClubBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its own ID.
    int id;
    missingId: {
      // This is the first in the chain of seven lookups. The order decides which ID the error
      // names when several are missing.
      id = R.id.flAtThisLevel;
      ShadowLayout flAtThisLevel = ViewBindings.findChildViewById(rootView, id);
      if (flAtThisLevel == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tvNextScore;
      TextView tvNextScore = ViewBindings.findChildViewById(rootView, id);
      if (tvNextScore == null) {
        break missingId;
      }

      id = R.id.tvStatusInfo;
      TextView tvStatusInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusInfo == null) {
        break missingId;
      }

      id = R.id.tvStatusName;
      TextView tvStatusName = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusName == null) {
        break missingId;
      }

      id = R.id.tvStatusScore;
      TextView tvStatusScore = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusScore == null) {
        break missingId;
      }

      // Every lookup above returned non-null to get here. The root cast is the last possible
      // failure and throws ClassCastException for a non-LinearLayout root.
      return new ItemYotoClubBinding((LinearLayout) rootView, flAtThisLevel, ivStatus, llContainer,
          tvNextScore, tvStatusInfo, tvStatusName, tvStatusScore);
    }
    // For example, with ivStatus missing the break happens on its check, id equals R.id.ivStatus,
    // and the message names the ivStatus entry while llContainer onward stay unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
