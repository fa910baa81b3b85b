/*
 * Gives typed access to a notification dialog: a FrameLayout root holding a title, a message and
 * an OK CustomButton. Bind resolves the three children by id in order and treats the root itself
 * as flContainerDialog. The binding is built only when the whole layout matches.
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

import uz.untec.yoto.R;
import uz.untec.yoto.utils.views.CustomButton;

public final class DialogNotifyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomButton btnOK;

  /**
   * Refers to the same view as rootView; it is never searched for.
   */
  @NonNull
  public final FrameLayout flContainerDialog;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvMessage;

  private DialogNotifyBinding(@NonNull FrameLayout rootView, @NonNull CustomButton btnOK,
      @NonNull FrameLayout flContainerDialog, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.flContainerDialog = flContainerDialog;
    this.tvDialogTitle = tvDialogTitle;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent. The addView below does the attaching and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btnOK;
      CustomButton btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      // Taken from the root between the btnOK and title lookups, so it needs no null check. A root
      // that is not a FrameLayout throws ClassCastException here, before tvDialogTitle is
      // searched.
      FrameLayout flContainerDialog = (FrameLayout) rootView;

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new DialogNotifyBinding((FrameLayout) rootView, btnOK, flContainerDialog, tvDialogTitle,
          tvMessage);
    }
    // If btnOK is found but tvMessage is not, id holds R.id.tvMessage and its full resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
