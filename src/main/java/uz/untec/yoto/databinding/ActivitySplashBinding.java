/*
 * Binds the activity_splash layout, whose RelativeLayout root must contain a RiveAnimationView
 * under R.id.rive_view. inflate builds the tree and calls bind, which either stores that one view
 * with the root or throws naming the missing id.
 */
package uz.untec.yoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.rive.runtime.kotlin.RiveAnimationView;

import uz.untec.yoto.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RiveAnimationView riveView;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull RiveAnimationView riveView) {
    this.rootView = rootView;
    this.riveView = riveView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // The layout id is rive_view while the field is riveView, so searching the layout for the
      // field name finds nothing.
      id = R.id.rive_view;
      RiveAnimationView riveView = ViewBindings.findChildViewById(rootView, id);
      if (riveView == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after the lookup succeeds, and throws ClassCastException
      // if the layout's root is of another class.
      return new ActivitySplashBinding((RelativeLayout) rootView, riveView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
