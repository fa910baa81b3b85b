/*
 * Binds the message notification layout: a FrameLayout root holding a ShadowLayout button and a
 * message TextView. inflate builds the tree and bind resolves the two children by ID in order,
 * throwing with the first missing ID instead of returning a partial binding. notificationDialog is
 * not found by ID; it is the root itself, so it and getRoot() are one view.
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

public final class MessageNotifyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShadowLayout btnMessageNotify;

  /**
   * This is the same object as rootView; bind assigns it from a cast of the root.
   */
  @NonNull
  public final FrameLayout notificationDialog;

  @NonNull
  public final TextView tvMessage;

  private MessageNotifyBinding(@NonNull FrameLayout rootView,
      @NonNull ShadowLayout btnMessageNotify, @NonNull FrameLayout notificationDialog,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnMessageNotify = btnMessageNotify;
    this.notificationDialog = notificationDialog;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is neither attached nor given parent-based layout params
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached even when attaching is requested, and is added on the next
    // line. That way bind always gets this layout's own root.
    View root = inflater.inflate(R.layout.message_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageNotifyBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its own ID.
    int id;
    missingId: {
      id = R.id.btnMessageNotify;
      ShadowLayout btnMessageNotify = ViewBindings.findChildViewById(rootView, id);
      if (btnMessageNotify == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A non-FrameLayout root therefore throws
      // ClassCastException only after btnMessageNotify has been found.
      FrameLayout notificationDialog = (FrameLayout) rootView;

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new MessageNotifyBinding((FrameLayout) rootView, btnMessageNotify, notificationDialog,
          tvMessage);
    }
    // For example, if only tvMessage is missing, id holds R.id.tvMessage, and the message gives
    // that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
