/*
 * Binds the online notification layout with the same shape as the offline one: a FrameLayout root
 * and one ShadowLayout child whose ID and field are both named btnOffline. bind finds that child
 * by ID or throws naming it, and reuses the root as notificationDialog.
 */
package uz.untec.yoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;

import uz.untec.yoto.R;

public final class OnlineNotifyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field keeps the name btnOffline because bind looks it up with R.id.btnOffline inside the
   * online layout.
   */
  @NonNull
  public final ShadowLayout btnOffline;

  @NonNull
  public final FrameLayout notificationDialog;

  private OnlineNotifyBinding(@NonNull FrameLayout rootView, @NonNull ShadowLayout btnOffline,
      @NonNull FrameLayout notificationDialog) {
    this.rootView = rootView;
    this.btnOffline = btnOffline;
    this.notificationDialog = notificationDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no parent-based layout params until
    // added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the next lines add the root only on request, so true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.online_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineNotifyBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its own ID.
    int id;
    missingId: {
      id = R.id.btnOffline;
      ShadowLayout btnOffline = ViewBindings.findChildViewById(rootView, id);
      if (btnOffline == null) {
        break missingId;
      }

      // The same cast also fills rootView in the constructor call, so both fields hold one object.
      FrameLayout notificationDialog = (FrameLayout) rootView;

      return new OnlineNotifyBinding((FrameLayout) rootView, btnOffline, notificationDialog);
    }
    // The only reachable ID is R.id.btnOffline, and its resource name is resolved from this
    // layout's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
