/*
 * Binds the activity_status layout to typed, final fields for its button, image, containers and
 * texts. Both inflate overloads inflate the layout and call bind, which looks up each id in field
 * order. It either constructs the binding around the ConstraintLayout root or throws naming the
 * first id that is absent.
 */
package uz.untec.yoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;

import uz.untec.yoto.R;
import uz.untec.yoto.utils.views.CustomButton;

public final class ActivityStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CustomButton from the app's views package; a view of another class at R.id.btnGo makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CustomButton btnGo;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llSucces;

  /**
   * The only ShadowLayout here, from the com.lihang library, looked up the same way as the plain
   * Android views.
   */
  @NonNull
  public final ShadowLayout shlSuccess;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDone;

  private ActivityStatusBinding(@NonNull ConstraintLayout rootView, @NonNull CustomButton btnGo,
      @NonNull ImageView ivQr, @NonNull LinearLayout llAmount, @NonNull LinearLayout llSucces,
      @NonNull ShadowLayout shlSuccess, @NonNull TextView tvAmount, @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.ivQr = ivQr;
    this.llAmount = llAmount;
    this.llSucces = llSucces;
    this.shlSuccess = shlSuccess;
    this.tvAmount = tvAmount;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for the root's LayoutParams during inflation, and must be non-null if
   * attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static ActivityStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // A lookup that returns null breaks out here with id left at that view; if llSucces were
    // absent, shlSuccess, tvAmount and tvDone would never be searched.
    missingId: {
      id = R.id.btnGo;
      CustomButton btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.ivQr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.llAmount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.llSucces;
      LinearLayout llSucces = ViewBindings.findChildViewById(rootView, id);
      if (llSucces == null) {
        break missingId;
      }

      id = R.id.shlSuccess;
      ShadowLayout shlSuccess = ViewBindings.findChildViewById(rootView, id);
      if (shlSuccess == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      // Cast to ConstraintLayout only after all lookups succeed; a root of another class throws
      // ClassCastException here.
      return new ActivityStatusBinding((ConstraintLayout) rootView, btnGo, ivQr, llAmount, llSucces,
          shlSuccess, tvAmount, tvDone);
    }
    // Resolves the failing int id to its resource name so the NullPointerException message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
