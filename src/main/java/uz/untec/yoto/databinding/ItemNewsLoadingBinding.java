/*
 * Binds the item_news_loading layout: a FrameLayout root and a child FrameLayout, flLoading, found
 * by id. The inflate overloads inflate the layout and delegate to bind, which needs flLoading to
 * exist under the root.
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

import uz.untec.yoto.R;

public final class ItemNewsLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A separate child looked up by id, not the root itself, even though both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout flLoading;

  private ItemNewsLoadingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flLoading) {
    this.rootView = rootView;
    this.flLoading = flLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.item_news_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsLoadingBinding bind(@NonNull View rootView) {
    int id;
    // A null flLoading lookup breaks to the throw, whose message names R.id.flLoading through
    // getResourceName.
    missingId: {
      id = R.id.flLoading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      return new ItemNewsLoadingBinding((FrameLayout) rootView, flLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
