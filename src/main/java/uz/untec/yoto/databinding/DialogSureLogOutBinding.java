/*
 * Gives typed access to the log-out confirmation dialog: a FrameLayout root with a title, a
 * message, a cancel text and an OK CustomButton. Either inflate overload passes the root to bind.
 * Bind finds the four children by id, reuses the root as flContainerDialog, and returns the
 * binding only if none is missing.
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

public final class DialogSureLogOutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomButton btnOK;

  /**
   * The same object as rootView, exposed under the container name.
   */
  @NonNull
  public final FrameLayout flContainerDialog;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvMessage;

  private DialogSureLogOutBinding(@NonNull FrameLayout rootView, @NonNull CustomButton btnOK,
      @NonNull FrameLayout flContainerDialog, @NonNull TextView tvCancel,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.flContainerDialog = flContainerDialog;
    this.tvCancel = tvCancel;
    this.tvDialogTitle = tvDialogTitle;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSureLogOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSureLogOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params but the view is not attached to it here. The addView below
    // does that, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sure_log_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSureLogOutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Lookups go btnOK, tvCancel, tvDialogTitle, tvMessage, and the first null exits with id
    // naming that view. A layout missing both tvCancel and tvMessage therefore reports only
    // tvCancel.
    missingId: {
      id = R.id.btnOK;
      CustomButton btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      // Cast rather than looked up, so the only failure it adds is a root that is not a
      // FrameLayout.
      FrameLayout flContainerDialog = (FrameLayout) rootView;

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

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

      return new DialogSureLogOutBinding((FrameLayout) rootView, btnOK, flContainerDialog, tvCancel,
          tvDialogTitle, tvMessage);
    }
    // The id recorded at the break becomes a full resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
