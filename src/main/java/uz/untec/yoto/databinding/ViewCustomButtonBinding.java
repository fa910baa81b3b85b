/*
 * Binds the custom button layout by inflating its children straight into a caller-supplied parent,
 * then treating that parent as the binding root. bind finds a ProgressBar, a RelativeLayout and a
 * TextView under that parent by ID in order, throwing with the first missing ID. Only a
 * parent-taking inflate exists, so this binding cannot be built without an existing container.
 */
package uz.untec.yoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.untec.yoto.R;

public final class ViewCustomButtonBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the layout was inflated into, not a
   * view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvBtnText;

  private ViewCustomButtonBinding(@NonNull View rootView, @NonNull ProgressBar progress,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvBtnText) {
    this.rootView = rootView;
    this.progress = progress;
    this.rlContainer = rlContainer;
    this.tvBtnText = tvBtnText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check gives a NullPointerException naming the parameter before any inflation
    // starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this call attaches the inflated views to it. That is why bind
    // receives parent and finds the children beneath it.
    inflater.inflate(R.layout.view_custom_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCustomButtonBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its own ID.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rlContainer;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tvBtnText;
      TextView tvBtnText = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnText == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any container type works as the root.
      return new ViewCustomButtonBinding(rootView, progress, rlContainer, tvBtnText);
    }
    // For example, if rlContainer is missing, id holds R.id.rlContainer and tvBtnText is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
