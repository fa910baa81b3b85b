/*
 * Binds the remaining-notice notification layout: a FrameLayout root with a ShadowLayout button
 * and a message TextView. inflate builds the tree and bind finds both children by ID, throwing
 * with the first missing ID rather than returning a partial binding. The root also serves as
 * notificationDialog, so both references point to one view.
 */
package uz.untec.yoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;

import uz.untec.yoto.R;

public final class RemaingNotifyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShadowLayout btnRemain;

  /**
   * This aliases rootView, since bind fills both from one cast of the root.
   */
  @NonNull
  public final FrameLayout notificationDialog;

  @NonNull
  public final TextView tvMessageRemain;

  private RemaingNotifyBinding(@NonNull FrameLayout rootView, @NonNull ShadowLayout btnRemain,
      @NonNull FrameLayout notificationDialog, @NonNull TextView tvMessageRemain) {
    this.rootView = rootView;
    this.btnRemain = btnRemain;
    this.notificationDialog = notificationDialog;
    this.tvMessageRemain = tvMessageRemain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemaingNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached here, so the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemaingNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added explicitly below, so bind always starts from this
    // layout's root rather than the parent.
    View root = inflater.inflate(R.layout.remaing_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemaingNotifyBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its own ID.
    int id;
    missingId: {
      id = R.id.btnRemain;
      ShadowLayout btnRemain = ViewBindings.findChildViewById(rootView, id);
      if (btnRemain == null) {
        break missingId;
      }

      // The cast runs after btnRemain is found, so a wrong root type throws ClassCastException
      // only once that child exists.
      FrameLayout notificationDialog = (FrameLayout) rootView;

      id = R.id.tvMessageRemain;
      // The search looks under the root, so tvMessageRemain must be a descendant and cannot be the
      // root.
      TextView tvMessageRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageRemain == null) {
        break missingId;
      }

      return new RemaingNotifyBinding((FrameLayout) rootView, btnRemain, notificationDialog,
          tvMessageRemain);
    }
    // For example, with btnRemain present but tvMessageRemain absent, id holds
    // R.id.tvMessageRemain and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
