/*
 * Binds the offline notification layout, whose FrameLayout root holds one ShadowLayout button.
 * inflate builds the tree and bind finds the button by ID, throwing with that ID if it is absent,
 * then exposes the root both as getRoot() and as notificationDialog.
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

public final class OfflineNotifyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShadowLayout btnOffline;

  /**
   * This aliases rootView; both come from the same cast of the root in bind.
   */
  @NonNull
  public final FrameLayout notificationDialog;

  private OfflineNotifyBinding(@NonNull FrameLayout rootView, @NonNull ShadowLayout btnOffline,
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
  public static OfflineNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, and the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params during inflation; the later addView does
    // the attaching and fails if attaching is requested with a null parent.
    View root = inflater.inflate(R.layout.offline_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineNotifyBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its own ID.
    int id;
    missingId: {
      id = R.id.btnOffline;
      ShadowLayout btnOffline = ViewBindings.findChildViewById(rootView, id);
      if (btnOffline == null) {
        break missingId;
      }

      // btnOffline has already been found at this point, so the only failure left is a
      // ClassCastException when the root is not a FrameLayout.
      FrameLayout notificationDialog = (FrameLayout) rootView;

      return new OfflineNotifyBinding((FrameLayout) rootView, btnOffline, notificationDialog);
    }
    // id can only hold R.id.btnOffline here, because that is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
